package net.velvato.easyench;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class EasyEnchantTest extends EasyEnchantTestBase {

	EasyEnchantTest() {
		super(0, 5, 30, true);
	}

	@Test
	void enableWritesConfigAndKeepsAnEditedOne() throws Exception {
		start();
		assertTrue(server.getPluginManager().getPlugin("EasyEnchant").isEnabled());
		assertEquals("settings:\n  auto-repair: true\n", Files.readString(dataFile("config.yml")));
		assertTrue(Files.exists(dataFile("language.yml")));

		Files.writeString(dataFile("config.yml"), "settings:\n  auto-repair: false\n");
		start();
		assertEquals(100, open(100).getItem(0).getDurability());
	}

	@Test
	void withoutCtCoreItDisablesAndItsCommandDoesNotRun() throws Exception {
		start("CT-Core");
		assertTrue(server.output.contains("[EasyEnchant] §cCT-Core API not found - Cannot enable plugin."));
		assertNull(open(0));
		assertEquals(Material.DIAMOND_SWORD, player.getInventory().getItemInMainHand().getType());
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
}
