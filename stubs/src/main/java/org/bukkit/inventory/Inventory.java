// Stand-in for the Bukkit API's Inventory: keeps a copy of what is set into a slot and hands out the stack it holds.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(String title, int size) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	/** As on a server, a stack whose amount dropped to 0 leaves the slot empty. */
	public ItemStack getItem(int slot) {
		return items[slot] == null || items[slot].getAmount() <= 0 ? null : items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}
}
