// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server s) {
		server = s;
	}

	public static Server getPluginManager() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}

	/**
	 * Size is unchecked here; Bukkit demands a multiple of nine.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
