/*
 * Runs the shared tests for a menu with the edited item in slot 4, Sharpness at 13 and Unbreakable
 * at 38, where the Sharpness icon's stack size is not checked against the level. It adds tests of
 * config writing, of the update check and of the black glass frame. It also checks that the plugin
 * refuses to enable without CT-Core or with a CT-Core older than 3.1.1.
 */
package net.velvato.easyench;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class EasyEnchantTest extends EasyEnchantTestBase {

	EasyEnchantTest() {
		super(4, 13, 38, false);
	}

	@Test
	void enableWritesConfigAndKeepsAnEditedOne() throws Exception {
		assertConfigWrittenAndAnEditedOneKept();
	}

	/** Starts with CT-Core of that version: the later plugin.yml on the class path wins. */
	private void startWithCtCore(String version) throws Exception {
		Files.writeString(dir.toPath().resolve("plugin.yml"), "name: CT-Core\nmain: net.velvato.api.CTCore\nversion: " + version + "\n");
		final Thread thread = Thread.currentThread();
		final ClassLoader loader = thread.getContextClassLoader();
		// URLClassLoader asks its parent first, so a lookup of every plugin.yml lists the regular
		// one before the one in dir.
		thread.setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL() }, loader));
		try {
			start();
		} finally {
			// The loader is restored even when start throws, so later starts and other tests read
			// only the regular plugin.yml.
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

		// 3.1.1-SNAPSHOT has to count as 3.1.1, so text after the last number must not make a
		// version older than the minimum.
		for (final String newer : new String[] { "3.2", "3.1.1-SNAPSHOT" }) {
			startWithCtCore(newer);
			assertTrue(server.getPluginManager().getPlugin("EasyEnchant").isEnabled(), newer);
		}
	}

	@Test
	void updateCheckWarnsAndTellsJoiningOperatorsOrSaysUpToDate() throws Exception {
		assertUpdateCheckWarnsAndTellsJoiningOperatorsOrSaysUpToDate();
	}

	@Test
	void menuIsFramedAtTopAndBottom() throws Exception {
		start();
		final Inventory menu = open(0);
		// These are the four corners of the 54-slot menu: 0 and 8 end the top row, and 45 and 53
		// end the sixth row of nine.
		for (final int frame : new int[] { 0, 8, 45, 53 }) {
			assertEquals(Material.BLACK_STAINED_GLASS_PANE, menu.getItem(frame).getType());
		}
	}
}
