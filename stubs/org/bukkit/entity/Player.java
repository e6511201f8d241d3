// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player {
	private ItemStack itemInHand;
	private Inventory openInventory;
	private boolean sneaking;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final List<String> messages = new ArrayList<>();
	private int totalExperience;
	private int level;
	private float exp;

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/**
	 * Returns the player itself, unlike Bukkit, which returns the player's PlayerInventory.
	 */
	public Player getInventory() {
		return this;
	}

	/**
	 * Null when nothing is open here; Bukkit always returns a view, by default the player's own
	 * inventory.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		if (sneaking != this.sneaking)
			Bukkit.getServer().callEvent(new PlayerToggleSneakEvent(this));
		this.sneaking = sneaking;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public int getTotalExperience() {
		return totalExperience;
	}

	public void setTotalExperience(int exp) {
		totalExperience = exp;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getExpToLevel() {
		if (level < 16)
			return 2 * level + 7;
		if (level < 31)
			return 5 * level - 38;
		return 9 * level - 158;
	}

	public void giveExp(int amount) {
		totalExperience += amount;
		exp += (float) amount / getExpToLevel();
		while (exp >= 1) {
			exp = (exp - 1) * getExpToLevel();
			level++;
			exp /= getExpToLevel();
		}
	}
}
