/*
 * Runs the shared tests for a menu with the edited item in slot 0, Sharpness at 5 and Unbreakable
 * at 30, where the Sharpness icon's stack size follows the level. It adds tests of config writing,
 * of disabling without CT-Core and of the update check.
 */
package net.velvato.easyench;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class EasyEnchantTest extends EasyEnchantTestBase {

	EasyEnchantTest() {
		super(0, 5, 30, true);
	}

	@Test
	void enableWritesConfigAndKeepsAnEditedOne() throws Exception {
		assertConfigWrittenAndAnEditedOneKept();
	}

	@Test
	void withoutCtCoreItDisablesAndItsCommandDoesNotRun() throws Exception {
		start("CT-Core");
		assertTrue(server.output.contains("[EasyEnchant] §cCT-Core API not found - Cannot enable plugin."));
		// No menu opens and the sword stays in hand, so the command of the disabled plugin did
		// nothing.
		assertNull(open(0));
		assertEquals(Material.DIAMOND_SWORD, player.getInventory().getItemInMainHand().getType());
	}

	@Test
	void updateCheckWarnsAndTellsJoiningOperatorsOrSaysUpToDate() throws Exception {
		assertUpdateCheckWarnsAndTellsJoiningOperatorsOrSaysUpToDate();
	}
}
