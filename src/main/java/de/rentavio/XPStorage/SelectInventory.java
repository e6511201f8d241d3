/*
 * Keeps one nine-slot inventory that every player opens in common, built once from the configured
 * title and button names; createInv must run before openInv.
 */
package de.rentavio.XPStorage;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SelectInventory {
	private static Inventory inv;
	
	public static void openInv(Player p) {
		p.openInventory(inv);
	}
	
	public static void createInv() {
		// Every slot first gets a blank-named pane, then slots 2 and 6 are overwritten with the
		// withdraw and deposit buttons whose display names ClickListener matches.
		inv = Bukkit.createInventory(null, 9, LoadConfig.title);
		ItemStack is = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		setDisplayname(is, " ");
		for (int i = 0; i < 9; i++)
			inv.setItem(i, is);
		
		ItemStack withdraw = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
		setDisplayname(withdraw, LoadConfig.withdraw);
		inv.setItem(2, withdraw);
		
		ItemStack deposit = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		setDisplayname(deposit, LoadConfig.deposit);
		inv.setItem(6, deposit);
	}
	
	private static void setDisplayname(ItemStack is, String name) {
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		is.setItemMeta(im);
	}
}
