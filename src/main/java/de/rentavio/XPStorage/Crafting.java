/*
 * Builds the storage item, which is enchanted, has a display name ending in the deposit marker and
 * lore showing 0 stored. It then registers a 3x3 shaped recipe for that item, with ingredients
 * parsed from the configured recipe string, so LoadConfig must be loaded first.
 */
package de.rentavio.XPStorage;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Crafting {
	
	public Crafting() {
		registerRecipe();
	}

	public void registerRecipe() {
		ItemStack is = new ItemStack(Material.MONSTER_EGG, 1);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(LoadConfig.displayname + "§8");
		im.addEnchant(Enchantment.DURABILITY, 1, false);
		String lore = LoadConfig.lore.replace("{num}", "0");
		im.setLore(Arrays.asList(lore));
		is.setItemMeta(im);
		
		ShapedRecipe sr = new ShapedRecipe(is);
		// Each cell has its own key '0' to '8', so index i of the parsed array maps to key i; AIR
		// cells get no ingredient and stay empty.
		sr.shape("012", "345", "678");
		Material[] all = getRecipe();
		for (int i = 0; i < 9; i++) {
			String s = i + "";
			if (all[i] != Material.AIR)
				sr.setIngredient(s.charAt(0), all[i]);
		}
		Bukkit.getServer().addRecipe(sr);
	}
	
	// recipe format: three rows separated by '/', each with three material names separated by '#'
	private Material[] getRecipe() {
		String r = LoadConfig.recipe;
		Material[] all = new Material[9];
		int index = 0;
		// The string is read row by row into indexes 0 to 8, and any name Material.getMaterial
		// does not recognise (upper-cased) becomes AIR.
		String[] rows = r.split("/");
		for (int i = 0; i < 3; i++) {
			String[] s = rows[i].split("#");
			for (int b = 0; b < 3; b++) {
				if (Material.getMaterial(s[b].toUpperCase()) != null)
					all[index] = Material.getMaterial(s[b].toUpperCase());
				else
					all[index] = Material.AIR;
				index++;
			}
		}
		return all;
	}
}
