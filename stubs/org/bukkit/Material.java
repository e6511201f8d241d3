// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, MONSTER_EGG, STAINED_GLASS_PANE, GLASS, EXP_BOTTLE, EMERALD;

	/**
	 * Only these six names resolve; Bukkit knows every material.
	 */
	public static Material getMaterial(String name) {
		for (Material m : values())
			if (m.name().equals(name))
				return m;
		return null;
	}
}
