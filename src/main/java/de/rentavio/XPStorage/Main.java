/*
 * Plugin entry: stores the instance statically, saves the default config, then loads it before the
 * recipe, inventory and listener, which read its fields.
 */
package de.rentavio.XPStorage;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Plugin plugin;

	@Override
	public void onEnable() {
		plugin = this;
		this.saveDefaultConfig();
		new LoadConfig();
		new Crafting();
		SelectInventory.createInv();
		Bukkit.getPluginManager().registerEvents(new ClickListener(), this);
	}
	@Override
	public void onDisable() {
		
	}
}
