// Stand-in for the Bukkit API's Player: a name, an operator flag, an inventory and the inventory it has open.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	private Inventory openInventory;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Every permission is an operator's, as easyenchant.use is by its default. */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[to " + name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
	}

	public void closeInventory() {
		final Inventory closed = openInventory;
		if (closed != null) {
			openInventory = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
		}
	}

	public boolean performCommand(String command) {
		Bukkit.getServer().dispatchCommand(this, command);
		return true;
	}

	/** The stand-in server plays no sound. */
	public void playSound(Sound sound, float volume, float pitch) {
	}
}
