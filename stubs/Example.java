// Example that plays the Minecraft server's part: enables the plugin, then a player deposits
// experience into a storage and takes it out again.
import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class Example {
	/**
	 * Bukkit's Server and Player are interfaces that the server implements, but here both are
	 * plain classes built directly.
	 */
	static Server server = new Server(new File("plugins"));
	static Player player = new Player();

	public static void main(String[] args) throws Exception {
		Bukkit.setServer(server);
		server.enablePlugin();
		ShapedRecipe recipe = server.getRecipes().get(0);
		ItemStack storage = recipe.getResult();
		System.out.println("Recipe: " + Arrays.toString(recipe.getShape()) + " " + recipe.getIngredientMap());
		System.out.println("Result: " + storage.getItemMeta().getDisplayName() + " " + storage.getItemMeta().getLore());
		player.giveExp(500);
		player.setItemInHand(new ItemStack(storage));
		choose(6);
		choose(2);
	}

	static void choose(int slot) {
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand()));
		System.out.println("Menu: " + player.getOpenInventory().getTitle());
		server.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), slot));
		System.out.println("Message: " + player.getMessages().get(player.getMessages().size() - 1));
		player.setSneaking(true);
		// A real server runs 20 ticks per second, so this loop stands for one second of sneaking.
		for (int i = 0; i < 20; i++)
			server.tick();
		player.setSneaking(false);
		System.out.println("Level " + player.getLevel() + ", total " + player.getTotalExperience() + ", storage: " + player.getItemInHand().getItemMeta().getLore());
	}
}
