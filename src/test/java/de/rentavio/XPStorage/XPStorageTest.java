/*
 * Exercises the XPStorage plugin against the stub server. Each test calls enable, which builds a
 * fresh Server in a temporary folder, enables the plugin and puts a copy of the crafted storage
 * item into the test's player's hand. The helpers then drive the plugin the way the game would:
 * interact and click events go through callEvent, sneak toggles fire their own events, and server
 * ticks run any scheduled task. Assertions read results back from the player's messages, open
 * inventory and experience, and from a Storage built over the held item.
 */
package de.rentavio.XPStorage;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class XPStorageTest {
	/**
	 * JUnit fills this with a new temporary folder for each test, so every enable starts without a
	 * saved config.
	 */
	@TempDir
	File dir;
	Server server;
	Player p = new Player();
	/**
	 * The same object is put into the player's hand, so a Storage built from it sees changes the
	 * plugin makes to the held item.
	 */
	ItemStack storage;

	// enables the plugin; pairs of strings replace text in a config.yml written beforehand
	void enable(String... replace) throws Exception {
		server = new Server(dir);
		Bukkit.setServer(server);
		if (replace.length > 0) {
			String config = new String(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()), "UTF-8");
			for (int i = 0; i < replace.length; i += 2)
				config = config.replace(replace[i], replace[i + 1]);
			// An existing file makes the stub's saveDefaultConfig return early, so the edited
			// values survive enabling.
			File file = new File(dir, "XPStorage/config.yml");
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config.getBytes("UTF-8"));
		}
		server.enablePlugin();
		// Copying the recipe result keeps later changes to the held item away from the recipe's
		// own stack.
		storage = new ItemStack(server.getRecipes().get(0).getResult());
		p.setItemInHand(storage);
	}

	boolean opens(Action action, ItemStack item) {
		// Closing first makes the result depend on this event alone.
		p.closeInventory();
		server.callEvent(new PlayerInteractEvent(p, action, item));
		return p.getOpenInventory() != null;
	}

	InventoryClickEvent click(int slot) {
		// The event is built over whatever inventory is currently open, which need not be the
		// plugin's menu.
		InventoryClickEvent e = new InventoryClickEvent(p, p.getOpenInventory(), slot);
		server.callEvent(e);
		return e;
	}

	void sneak(int runs) {
		p.setSneaking(true);
		// Each run stands for five ticks spent sneaking.
		for (int i = 0; i < runs * 5; i++)
			server.tick();
		p.setSneaking(false);
	}

	int stored() {
		// Reads the item currently in hand rather than the storage field, so it follows any swap
		// of the held item.
		return new Storage(p.getItemInHand()).getExp();
	}

	@Test
	public void enableSavesConfigRegistersRecipeAndListener() throws Exception {
		enable();
		assertTrue(new File(dir, "XPStorage/config.yml").isFile());
		assertEquals(1, server.getRecipes().size());
		assertTrue(opens(Action.RIGHT_CLICK_AIR, storage));
	}

	@Test
	public void configureKeepsFileAndUsesItsValues() throws Exception {
		enable("&8XP Storage", "&9Menu", "&cSneak to put", "&dPut");
		opens(Action.RIGHT_CLICK_AIR, storage);
		// The & codes from the config come out as § codes in the title.
		assertEquals("§9Menu", p.getOpenInventory().getTitle());
		click(6);
		assertTrue(p.getMessages().get(0).startsWith("§dPut experience"));
	}

	@Test
	public void craftFollowsRecipeAndStartsEmptyInDeposit() throws Exception {
		// The first ingredient name is swapped for a word that is no material, so cell 0 should
		// end up without an ingredient.
		enable("GLASS#EXP_BOTTLE#GLASS/EXP", "nothing#EXP_BOTTLE#GLASS/EXP");
		ShapedRecipe r = server.getRecipes().get(0);
		// The shape uses one key per cell, 0 to 8 in row order.
		assertEquals(Arrays.asList("012", "345", "678"), Arrays.asList(r.getShape()));
		assertNull(r.getIngredientMap().get('0'));
		assertEquals(Material.EXP_BOTTLE, r.getIngredientMap().get('1'));
		assertEquals(Material.MONSTER_EGG, storage.getType());
		assertEquals("§6XP Storage§8", storage.getItemMeta().getDisplayName());
		assertTrue(new Storage(storage).isDeposit());
		assertEquals(0, stored());
	}

	@Test
	public void menuOpensOnRightClickWithStorageOnly() throws Exception {
		enable();
		assertTrue(opens(Action.RIGHT_CLICK_AIR, storage));
		assertTrue(opens(Action.RIGHT_CLICK_BLOCK, storage));
		assertFalse(opens(Action.LEFT_CLICK_AIR, storage));
		// A different item and an empty hand (null item) must not open the menu.
		assertFalse(opens(Action.RIGHT_CLICK_AIR, new ItemStack(Material.GLASS, 1)));
		assertFalse(opens(Action.RIGHT_CLICK_AIR, null));
	}

	@Test
	public void buttonsSetModeAndEveryMenuClickIsCancelled() throws Exception {
		enable();
		opens(Action.RIGHT_CLICK_AIR, storage);
		// Slot 2 picks withdraw, sends its message and closes the menu.
		assertTrue(click(2).isCancelled());
		assertTrue(new Storage(storage).isWithdraw());
		assertEquals("§aSneak to take experience out of the storage.", p.getMessages().get(0));
		assertNull(p.getOpenInventory());
		opens(Action.RIGHT_CLICK_AIR, storage);
		click(6);
		assertTrue(new Storage(storage).isDeposit());
		assertEquals("§cSneak to put experience into the storage.", p.getMessages().get(1));
		opens(Action.RIGHT_CLICK_AIR, storage);
		// Slot 0 is no button: the click is still cancelled, but the mode, the open menu and the
		// message count stay as they were.
		assertTrue(click(0).isCancelled());
		assertTrue(new Storage(storage).isDeposit());
		assertNotNull(p.getOpenInventory());
		assertEquals(2, p.getMessages().size());
		// In a plain chest holding the storage item the click is not cancelled, so cancelling
		// depends on the menu, not on the item.
		p.openInventory(Bukkit.createInventory(null, 9, "Chest"));
		p.getOpenInventory().setItem(0, storage);
		assertFalse(click(0).isCancelled());
	}

	@Test
	public void taskRunsWhileAnyoneSneaks() throws Exception {
		enable();
		Player q = new Player();
		p.setSneaking(true);
		q.setSneaking(true);
		// The toggle handler has already run inside setSneaking, so the id is read after the task
		// was scheduled.
		int task = onSneak.taskId;
		assertTrue(server.isQueued(task));
		p.setSneaking(false);
		assertTrue(server.isQueued(task));
		q.setSneaking(false);
		// The task is cancelled only once the last sneaker stops, and sneaking again queues it
		// under an id read anew.
		assertFalse(server.isQueued(task));
		p.setSneaking(true);
		assertTrue(server.isQueued(onSneak.taskId));
		p.setSneaking(false);
	}

	@Test
	public void depositMovesQuarterOfExpCappedAndRebuildsLevel() throws Exception {
		enable();
		p.giveExp(40);
		sneak(1);
		assertEquals(25, stored());
		assertEquals(15, p.getTotalExperience());
		// With 15 left, 7 reach level 1 and the remaining 8 of the 9 needed at level 1 leave a bar
		// of 8/9.
		assertEquals(1, p.getLevel());
		assertEquals(8 / 9f, p.getExp(), 1e-6);
		sneak(1);
		// The second run moves the remaining 15, so all 40 end in the storage and the level drops
		// to 0.
		assertEquals(40, stored());
		assertEquals(0, p.getTotalExperience());
		assertEquals(0, p.getLevel());
	}

	@Test
	public void creativePlayerAndOtherItemAreSkipped() throws Exception {
		enable();
		p.giveExp(40);
		// Creative mode, a plain egg and a two-egg stack with the storage's meta must each leave
		// the 40 experience untouched.
		p.setGameMode(GameMode.CREATIVE);
		sneak(1);
		p.setGameMode(GameMode.SURVIVAL);
		p.setItemInHand(new ItemStack(Material.MONSTER_EGG, 1));
		sneak(1);
		ItemStack two = new ItemStack(Material.MONSTER_EGG, 2);
		two.setItemMeta(storage.getItemMeta());
		p.setItemInHand(two);
		sneak(1);
		assertEquals(40, p.getTotalExperience());
		// The storage item is no longer in hand here, so this checks that the original stayed
		// empty.
		assertEquals(0, new Storage(storage).getExp());
	}

	@Test
	public void withdrawMovesAtMostWhatIsStored() throws Exception {
		enable();
		Storage s = new Storage(storage);
		s.setExp(30);
		s.setWithdraw();
		sneak(1);
		// With 30 stored, one run hands 25 to the player and leaves 5.
		assertEquals(5, stored());
		assertEquals(25, p.getTotalExperience());
		// Two more runs would allow more, but only the 5 left can move, so the player stops at 30.
		sneak(2);
		assertEquals(0, stored());
		assertEquals(30, p.getTotalExperience());
	}
}
