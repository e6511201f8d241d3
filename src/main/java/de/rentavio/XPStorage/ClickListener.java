/*
 * Routes player input to the storage item. Right-clicking with one opens the shared selection
 * inventory. A click inside that inventory, matched by its configured title, switches the held
 * item's mode according to which button was clicked. Each sneak toggle adds the player to, or
 * removes them from, the onSneak transfer list.
 */
package de.rentavio.XPStorage;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;

public class ClickListener implements Listener {
	
	@EventHandler
	public void onRightClick(PlayerInteractEvent e) {
		if (e.getItem() == null) return;
		if (Action.RIGHT_CLICK_BLOCK.equals(e.getAction()) || Action.RIGHT_CLICK_AIR.equals(e.getAction())) {
			ItemStack is = e.getItem();
			if (Storage.isXPStorage(is))
				SelectInventory.openInv(e.getPlayer());
		}
	}
	
	@EventHandler
	public void onInventory(InventoryClickEvent e) {
		if (e.getClickedInventory() == null) return;
		// Inventories are told apart only by title, so any inventory with the configured title has
		// its clicks cancelled below and its items cannot be moved.
		if (!e.getClickedInventory().getTitle().equals(LoadConfig.title)) return;
		e.setCancelled(true);
		if (e.getCurrentItem() == null) return;
		Player p = (Player) e.getWhoClicked();
		String display = e.getCurrentItem().getItemMeta().getDisplayName();
		// Buttons are matched by display name; the filler panes are named " ", match neither
		// branch and leave the inventory open.
		if (display.equals(LoadConfig.withdraw)) {
			ItemStack is = p.getInventory().getItemInHand();
			if (Storage.isXPStorage(is)) {
				Storage s = new Storage(is);
				// The player is messaged only when the held item really is a storage item, but the
				// inventory closes either way.
				s.setWithdraw();
				p.sendMessage(LoadConfig.messageWithdraw);
			}
			p.closeInventory();
		} else if (display.equals(LoadConfig.deposit)) {
			ItemStack is = p.getInventory().getItemInHand();
			if (Storage.isXPStorage(is)) {
				Storage s = new Storage(is);
				s.setDeposit();
				p.sendMessage(LoadConfig.messageDeposit);
			}
			p.closeInventory();
		}
	}
	
	@EventHandler
	public void sneak(PlayerToggleSneakEvent e) {
		Player p = e.getPlayer();
		// the event fires before the state changes, so a sneaking player is about to stand up
		if (p.isSneaking())
			onSneak.removePlayer(p);
		else
			onSneak.addPlayer(p);
	}
}
