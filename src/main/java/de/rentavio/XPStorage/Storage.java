/*
 * Wraps an item stack and keeps its stored XP as a number inside the first lore line, built from
 * the configured lore template. It also keeps its withdraw or deposit mode as a trailing colour
 * code on the display name.
 */
package de.rentavio.XPStorage;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Storage {
	
	private ItemStack is;
	// lore text around the {num} placeholder
	private static String before = LoadConfig.lore.substring(0, LoadConfig.lore.indexOf("{num}"));
	/**
	 * Both are static and computed once when the class loads, so the lore template must contain
	 * "{num}" and be loaded before Storage is first used.
	 */
	private static String after = LoadConfig.lore.substring(LoadConfig.lore.indexOf("{num}") + 5, LoadConfig.lore.length());
	
	public Storage(ItemStack is) {
		this.is = is;
	}
	
	public int getExp() {
		// Stripping the text around the placeholder leaves only the digits, e.g. template "Stored:
		// {num} XP" and lore "Stored: 40 XP" give 40.
		String lore = is.getItemMeta().getLore().get(0);
		lore = lore.replace(before, "");
		lore = lore.replace(after, "");
		return Integer.parseInt(lore);
	}
	
	public void addExp(int exp) {
		int neu = getExp() + exp;
		ItemMeta im = is.getItemMeta();
		im.setLore(Arrays.asList(LoadConfig.lore.replace("{num}", neu + "")));
		is.setItemMeta(im);
	}
	
	public void setExp(int exp) {
		ItemMeta im = is.getItemMeta();
		im.setLore(Arrays.asList(LoadConfig.lore.replace("{num}", exp + "")));
		is.setItemMeta(im);
	}
	
	public static boolean isXPStorage(ItemStack is) {
		if (!is.getItemMeta().hasLore()) return false;
		String lore = is.getItemMeta().getLore().get(0);
		if (lore.contains(before) && lore.contains(after))
			return true;
		else
			return false;
	}
	
	// the mode is stored as a trailing color code on the display name: §7 withdraw, §8 deposit
	public void setWithdraw() {
		ItemMeta im = is.getItemMeta();
		// Each call appends another code; only the last one counts, because isWithdraw and
		// isDeposit test the end of the name.
		im.setDisplayName(im.getDisplayName() + "§7");
		is.setItemMeta(im);
	}
	
	public void setDeposit() {
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(im.getDisplayName() + "§8");
		is.setItemMeta(im);
	}
	
	public boolean isWithdraw() {
		String display = is.getItemMeta().getDisplayName();
		if (display.endsWith("§7"))
			return true;
		return false;
	}
	
	public boolean isDeposit() {
		String display = is.getItemMeta().getDisplayName();
		if (display.endsWith("§8"))
			return true;
		return false;
	}
}
