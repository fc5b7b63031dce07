/*
 * Runs the shared tests for the same slots as the first build, but checks neither config.yml nor
 * updates. Its own test checks that the plugin enables with CT-Core and writes language.yml, and
 * disables without CT-Core so that the command opens no menu.
 */
package net.velvato.easyench;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class EasyEnchantTest extends EasyEnchantTestBase {

    EasyEnchantTest() {
        super(0, 5, 30, true);
    }

    @Test
    void enablesWithCtCoreAndDisablesWithoutItSoItsCommandDoesNotRun() throws Exception {
        start();
        assertTrue(server.getPluginManager().getPlugin("EasyEnchant").isEnabled());
        assertTrue(Files.exists(dataFile("language.yml")));

        start("CT-Core");
        assertTrue(server.output.contains("[EasyEnchant] §cCT-Core API not found - Cannot enable plugin."));
        assertNull(open(0));
        assertEquals(Material.DIAMOND_SWORD, player.getInventory().getItemInMainHand().getType());
    }
}
