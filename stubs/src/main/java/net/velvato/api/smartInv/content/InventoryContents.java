// Stand-in for CT-Core's smart inventory contents: a grid of clickable items, each change shown in the inventory at once.
package net.velvato.api.smartInv.content;

import net.velvato.api.smartInv.ClickableItem;

import org.bukkit.inventory.Inventory;

public class InventoryContents {

	private final Inventory inventory;
	private final ClickableItem[][] items;

	public InventoryContents(Inventory inventory, int rows, int columns) {
		this.inventory = inventory;
		this.items = new ClickableItem[rows][columns];
	}

	public ClickableItem get(int slot) {
		return items[slot / items[0].length][slot % items[0].length];
	}

	public void set(int row, int column, ClickableItem item) {
		items[row][column] = item;
		inventory.setItem(row * items[0].length + column, item.getItem());
	}

	public void fillRow(int row, ClickableItem item) {
		for (int column = 0; column < items[row].length; column++) {
			set(row, column, item);
		}
	}

	/** Puts the item into the first empty slot, row by row. */
	public void add(ClickableItem item) {
		for (int row = 0; row < items.length; row++) {
			for (int column = 0; column < items[row].length; column++) {
				if (items[row][column] == null) {
					set(row, column, item);
					return;
				}
			}
		}
	}
}
