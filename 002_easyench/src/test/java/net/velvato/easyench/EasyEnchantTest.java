package net.velvato.easyench;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class EasyEnchantTest extends EasyEnchantTestBase {

	EasyEnchantTest() {
		super(4, 13, 38, false);
	}

	@Test
	void enableWritesConfigAndKeepsAnEditedOne() throws Exception {
		start();
		assertTrue(server.getPluginManager().getPlugin("EasyEnchant").isEnabled());
		assertEquals("settings:\n  auto-repair: true\n", Files.readString(dataFile("config.yml")));
		assertTrue(Files.exists(dataFile("language.yml")));

		Files.writeString(dataFile("config.yml"), "settings:\n  auto-repair: false\n");
		start();
		assertEquals(100, open(100).getItem(4).getDurability());
	}

	/** Starts with CT-Core of that version: the later plugin.yml on the class path wins. */
	private void startWithCtCore(String version) throws Exception {
		Files.writeString(dir.toPath().resolve("plugin.yml"), "name: CT-Core\nmain: net.velvato.api.CTCore\nversion: " + version + "\n");
		final Thread thread = Thread.currentThread();
		final ClassLoader loader = thread.getContextClassLoader();
		thread.setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL() }, loader));
		try {
			start();
		} finally {
			thread.setContextClassLoader(loader);
		}
	}

	@Test
	void disablesWithoutCtCoreOrWithAnOlderOneButNotWithANewerOne() throws Exception {
		start("CT-Core");
		assertFalse(server.getPluginManager().getPlugin("EasyEnchant").isEnabled());

		startWithCtCore("3.1.0");
		assertTrue(server.output.contains("§c You need at least version: §e3.1.1§c but you have: §63.1.0"));
		assertNull(open(0));
		assertEquals(Material.DIAMOND_SWORD, player.getInventory().getItemInMainHand().getType());

		for (final String newer : new String[] { "3.2", "3.1.1-SNAPSHOT" }) {
			startWithCtCore(newer);
			assertTrue(server.getPluginManager().getPlugin("EasyEnchant").isEnabled(), newer);
		}
	}

	@Test
	void updateCheckWarnsAndTellsJoiningOperatorsOrSaysUpToDate() throws Exception {
		final Path latest = Files.createDirectories(dir.toPath().resolve("spiget/resources/21762/versions")).resolve("latest");
		System.setProperty("spiget.url", dir.toURI() + "spiget");
		try {
			Files.writeString(latest, "{\"name\": \"1.10\"}");
			start();
			assertTrue(server.output.contains("[WARNING] Newest version is: 1.10"));
			assertTrue(lastLines(1).get(0).startsWith("[to Steve] §aVersion §e1.10 §ais out!"));

			Files.writeString(latest, "{\"name\": \"1.0\"}");
			start();
			assertTrue(server.output.contains("[INFO] EasyEnchant is up to date."));
		} finally {
			System.clearProperty("spiget.url");
		}
	}

	@Test
	void menuIsFramedAtTopAndBottom() throws Exception {
		start();
		final Inventory menu = open(0);
		for (final int frame : new int[] { 0, 8, 45, 53 }) {
			assertEquals(Material.BLACK_STAINED_GLASS_PANE, menu.getItem(frame).getType());
		}
	}
}
