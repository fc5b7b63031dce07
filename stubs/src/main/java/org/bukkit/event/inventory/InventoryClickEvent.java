// Stand-in for the Bukkit API's InventoryClickEvent: a left or right click on a slot of the inventory a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player player;
	private final Inventory inventory;
	private final int slot;
	private final boolean rightClick;

	public InventoryClickEvent(Player player, Inventory inventory, int slot, boolean rightClick) {
		this.player = player;
		this.inventory = inventory;
		this.slot = slot;
		this.rightClick = rightClick;
	}

	public Player getWhoClicked() {
		return player;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}

	public boolean isLeftClick() {
		return !rightClick;
	}

	public boolean isRightClick() {
		return rightClick;
	}
}
