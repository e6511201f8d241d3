// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private final Map<Character, Material> ingredients = new HashMap<>();
	private String[] shape;

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	/**
	 * Unchecked here; Bukkit rejects shapes beyond three rows or with unequal row lengths.
	 */
	public ShapedRecipe shape(String... rows) {
		shape = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public String[] getShape() {
		return shape;
	}

	public Map<Character, Material> getIngredientMap() {
		return ingredients;
	}

	public ItemStack getResult() {
		return result;
	}
}
