// Stand-in for the Bukkit API's PlayerInventory: 36 slots, the main hand being slot 0.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super("Inventory", 36);
	}

	public ItemStack getItemInMainHand() {
		return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0);
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(0, item);
	}

	public void addItem(ItemStack item) {
		for (int slot = 0; slot < getSize(); slot++) {
			if (getItem(slot) == null) {
				setItem(slot, item);
				return;
			}
		}
	}
}
