/*
 * Moves XP between sneaking players and the storage item they hold, in steps of a quarter of the
 * configured exp. A repeating task runs every 5 ticks while the player list has entries, and
 * addPlayer and removePlayer start and stop it.
 */
package de.rentavio.XPStorage;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class onSneak {
	public static List<Player> player = new ArrayList<>();
	public static int taskId = 0;
	/**
	 * Integer division, so exp 10 gives steps of 2; the value is fixed once when the class loads.
	 */
	public static int exp = LoadConfig.exp / 4;
	
	public static void timer() {
		taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			
			@Override
			public void run() {
				if (player == null) return;
				for (Player p : player) {
					if (p.isSneaking() && !p.getGameMode().equals(GameMode.CREATIVE)) {
						if (p.getItemInHand() == null) continue;
						ItemStack is = p.getItemInHand();
						// Only a single storage item counts; a stack of several is skipped.
						if (is.getType().equals(Material.MONSTER_EGG) && is.getAmount() == 1)
							if (Storage.isXPStorage(is)) {
								Storage s = new Storage(is);
								if (s.isWithdraw()) {
									int stored = s.getExp();
									if (stored == 0) continue;
									// Takes the smaller of step and stored amount, e.g. step 2
									// with 1 stored gives 1 and empties the item.
									int neu = exp < stored ? exp : stored;
									p.giveExp(neu);
									s.addExp(-neu);
								} else if (s.isDeposit()) {
									int pexp = p.getTotalExperience();
									if (pexp == 0) continue;
									int neu = exp < pexp ? exp : pexp;
									int total = p.getTotalExperience() - neu;
									p.setTotalExperience(total);
									// rebuild level and progress bar from the remaining total
									p.setLevel(0);
									p.setExp(0);
									// Removes whole levels from the remaining total, then sets the
									// leftover as the progress bar's fraction of the next level's
									// cost.
									while (total > p.getExpToLevel()) {
										total = total - p.getExpToLevel();
										p.setLevel(p.getLevel() + 1);
									}
									float xp = (float) total / p.getExpToLevel();
									p.setExp(xp);
									s.addExp(neu);
								}
							}
					}
				}
			}
		}, 0l, 5l);
	}
	
	public static void removePlayer(Player p) {
		if (player.contains(p)) {
			player.remove(p);
			if (player.isEmpty()) {
				// The task stops when the last player leaves. taskId is reset so the next addPlayer
				// starts it again.
				Bukkit.getScheduler().cancelTask(taskId);
				taskId = 0;
			}
		}
	}
	
	public static void addPlayer(Player p) {
		if (!player.contains(p)) {
			player.add(p);
			if (taskId == 0)
				timer();
		}
	}
}
