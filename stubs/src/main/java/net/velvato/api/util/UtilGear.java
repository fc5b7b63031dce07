// Stand-in for CT-Core's gear helper.
package net.velvato.api.util;

import org.bukkit.inventory.ItemStack;

public class UtilGear {

	/** True for an item that wears down: one whose material has a durability. */
	public static boolean isRepairable(ItemStack item) {
		return item != null && item.getType().getMaxDurability() > 0;
	}
}
