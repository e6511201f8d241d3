/*
 * Reads the plugin config into static fields at construction and turns '&' into '§' in every text
 * value except the recipe; other classes read these fields, so the constructor must run first.
 */
package de.rentavio.XPStorage;

import org.bukkit.configuration.file.FileConfiguration;

public class LoadConfig {
	public FileConfiguration config = Main.plugin.getConfig();
	
	public static String displayname;
	public static String recipe;
	public static String lore;
	public static String title;
	public static String withdraw;
	public static String deposit;
	public static String messageWithdraw;
	public static String messageDeposit;
	public static int exp;
	
	public LoadConfig() {
		displayname = colorize(config.getString("displayname"));
		recipe = config.getString("recipe");
		lore = colorize(config.getString("lore"));
		title = colorize(config.getString("title"));
		withdraw = colorize(config.getString("withdraw"));
		deposit = colorize(config.getString("deposit"));
		messageWithdraw = colorize(config.getString("messageWithdraw"));
		messageDeposit = colorize(config.getString("messageDeposit"));
		exp = config.getInt("exp");
	}
	
	public static String colorize(String message) { 
		// Replaces every '&', so "&aHi" becomes "§aHi".
		return message.replace('&', '§');
	}
}
