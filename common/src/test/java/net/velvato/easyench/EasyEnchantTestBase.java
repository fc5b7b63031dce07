/*
 * JUnit runs the @Test methods declared here once in each subclass, using that subclass's slots.
 * Every start builds a new server over the same temporary folder and joins Steve as an operator.
 * Files written by an earlier start, or before it through dataFile, are therefore what the next
 * start reads. The checks read the menu that open returns and the lines in server.output.
 */
package net.velvato.easyench;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs a plugin in the stand-in server with CT-Core's replacement; holds the tests that are the same in
 * all three but for the slots of the edited item, the Sharpness icon and the Unbreakable icon.
 */
abstract class EasyEnchantTestBase {

	/**
	 * JUnit makes a new empty folder for each test, so no config.yml or language.yml carries over
	 * from another test.
	 */
	@TempDir
	File dir;

	Server server;
	Player player;

	private final int itemSlot;
	private final int sharpnessSlot;
	private final int unbreakableSlot;
	private final boolean iconAmountFollowsLevel;

	EasyEnchantTestBase(int itemSlot, int sharpnessSlot, int unbreakableSlot, boolean iconAmountFollowsLevel) {
		this.itemSlot = itemSlot;
		this.sharpnessSlot = sharpnessSlot;
		this.unbreakableSlot = unbreakableSlot;
		this.iconAmountFollowsLevel = iconAmountFollowsLevel;
	}

	/**
	 * Each name in leftOut is a plugin the new server does not load, as "CT-Core" is in the
	 * disabling tests. The server and player from an earlier start are replaced.
	 */
	void start(String... leftOut) throws Exception {
		server = new Server(dir, leftOut);
		player = server.join("Steve", true);
	}

	Path dataFile(String name) throws Exception {
		// Creates the folders first, so that a file can be written before the plugin's first
		// start; the file itself is not created.
		return Files.createDirectories(dir.toPath().resolve("plugins/EasyEnchant")).resolve(name);
	}

	List<String> lastLines(int count) {
		// Returns a view of the last count lines, and throws IndexOutOfBoundsException when fewer
		// lines have been printed.
		return server.output.subList(server.output.size() - count, server.output.size());
	}

	/** Runs the command holding a Sharpness III diamond sword with that damage, and gives the menu. */
	Inventory open(int damage) {
		final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.setDurability((short) damage);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
		player.getInventory().setItemInMainHand(sword);
		player.performCommand("easyenchant");
		// This is null when no menu opened, which the disabling tests assert.
		return player.getOpenInventory();
	}

	/** For 001 and 002: enabling writes config.yml, and one edited to turn auto-repair off is kept and read. */
	void assertConfigWrittenAndAnEditedOneKept() throws Exception {
		start();
		assertTrue(server.getPluginManager().getPlugin("EasyEnchant").isEnabled());
		assertEquals("settings:\n  auto-repair: true\n", Files.readString(dataFile("config.yml")));
		assertTrue(Files.exists(dataFile("language.yml")));

		Files.writeString(dataFile("config.yml"), "settings:\n  auto-repair: false\n");
		start();
		// With auto-repair off, the item in the menu keeps its 100 damage; with the default
		// setting it comes out at 0.
		assertEquals(100, open(100).getItem(itemSlot).getDurability());
	}

	/** For 001 and 002: a newer version on Spiget is warned of and told to joining operators; else up to date. */
	void assertUpdateCheckWarnsAndTellsJoiningOperatorsOrSaysUpToDate() throws Exception {
		// 21762 has to match the resource id the plugin gives SpigetUpdate, which reads base +
		// /resources/<id>/versions/latest.
		final Path latest = Files.createDirectories(dir.toPath().resolve("spiget/resources/21762/versions")).resolve("latest");
		// The URI of an existing folder ends with a slash, so appending spiget gives a base with
		// no trailing slash, to which SpigetUpdate adds its own.
		System.setProperty("spiget.url", dir.toURI() + "spiget");
		try {
			// JSON is valid YAML for SpigetUpdate's parser. SEM_VER compares 10 with 9 as numbers,
			// so 1.10 is newer than 1.9, although text order puts it first.
			Files.writeString(latest, "{\"name\": \"1.10\"}");
			start();
			assertTrue(server.output.contains("[WARNING] Newest version is: 1.10"));
			// Steve joins only after the plugin has enabled, so the notice sent to him is the last
			// line printed.
			assertTrue(lastLines(1).get(0).startsWith("[to Steve] §aVersion §e1.10 §ais out!"));

			Files.writeString(latest, "{\"name\": \"1.0\"}");
			start();
			assertTrue(server.output.contains("[INFO] EasyEnchant is up to date."));
		} finally {
			System.clearProperty("spiget.url");
		}
	}

	@Test
	void commandRefusesConsoleUnpermittedAndEmptyHandWithLanguageFileMessages() throws Exception {
		// The file holds only one key. The plugin keeps this file and turns &e into §e, and
		// ERROR_PERMISSION falls back to its default text.
		Files.writeString(dataFile("language.yml"), "ERROR_NO_ITEM: '&eHold something!'\n");
		start();
		server.dispatchCommand(server.getConsoleSender(), "easyenchant");
		player.performCommand("easyenchant");
		// The player's hand is still empty, yet the message is about permission, so permission is
		// checked before the held item.
		player.setOp(false);
		player.performCommand("easyenchant");
		assertEquals(List.of("Sorry but this command cannot be used from the console!", "[to Steve] §6[EasyEnchant] §eHold something!",
				"[to Steve] §6[EasyEnchant] §cYou do not have permission to use this command."), lastLines(3));
	}

	@Test
	void menuHoldsTheRepairedItemAndAnIconPerEnchantmentAtItsLevel() throws Exception {
		start();
		final Inventory menu = open(100);
		assertEquals("EasyEnchant", menu.getTitle());
		assertEquals(0, menu.getItem(itemSlot).getDurability());
		// The command moves the sword out of the hand and into the menu.
		assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());
		assertEquals("§6Sharpness", menu.getItem(sharpnessSlot).getItemMeta().getDisplayName());
		assertEquals(3, menu.getItem(sharpnessSlot).getAmount());
		assertEquals("§6Unbreakable", menu.getItem(unbreakableSlot).getItemMeta().getDisplayName());
		assertNull(menu.getItem(unbreakableSlot + 1));
	}

	@Test
	void clicksRaiseLowerAndToggleThenCloseGivesTheItemBack() throws Exception {
		start();
		final Inventory menu = open(0);
		server.click(player, itemSlot, false);
		assertFalse(server.output.stream().anyMatch(line -> line.contains("Could not pass event")));
		// Starting from Sharpness III, four right clicks give 2, 1, 0 and 0, because the level
		// stays at 0. Six left clicks then climb to 6, past Sharpness's usual maximum of 5.
		final int[] levels = { 2, 1, 0, 0, 1, 2, 3, 4, 5, 6 };
		for (int i = 0; i < levels.length; i++) {
			server.click(player, sharpnessSlot, i < 4);
			assertEquals(levels[i], menu.getItem(itemSlot).getEnchantmentLevel(Enchantment.DAMAGE_ALL));
			if (iconAmountFollowsLevel) {
				// At level 0 the icon's stack shows 1.
				assertEquals(Math.max(1, levels[i]), menu.getItem(sharpnessSlot).getAmount());
			}
		}
		server.click(player, unbreakableSlot, false);
		assertTrue(menu.getItem(itemSlot).getItemMeta().isUnbreakable());
		server.click(player, unbreakableSlot, true);
		assertFalse(menu.getItem(itemSlot).getItemMeta().isUnbreakable());
		server.click(player, unbreakableSlot, false);

		player.closeInventory();
		// The command emptied the hand, so the item given back on close is expected in slot 0.
		final ItemStack back = player.getInventory().getItem(0);
		assertEquals(6, back.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
		assertTrue(back.getItemMeta().isUnbreakable());
	}

	@Test
	void enchantDataLookups() {
		assertEquals(EnchantData.DAMAGE_ALL, EnchantData.getDataByName("Sharpness"));
		assertEquals(EnchantData.UNBREAKING, EnchantData.getDataByName("Unbreakable"));
		assertEquals(EnchantData.ARROW_INFINITE, EnchantData.getDataByEnchantment(Enchantment.ARROW_INFINITE));
	}
}
