// Stand-in for CT-Core's inventory helper.
package net.velvato.api.util;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class UtilInv {

	public static void insert(Player player, ItemStack item) {
		player.getInventory().addItem(item);
	}
}
