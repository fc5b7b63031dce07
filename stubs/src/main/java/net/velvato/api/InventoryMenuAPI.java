// Stand-in for CT-Core's menu API: InvGUI menus whose clicks and closing come back as MenuEvent and MenuCloseEvent.
package net.velvato.api;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryMenuAPI {

	private static final Map<Inventory, InvGUI> OPEN = new HashMap<>();

	/** The events fired are those of the older package, which extend these, so handlers of either type receive them. */
	static void click(InventoryClickEvent e) {
		if (OPEN.containsKey(e.getInventory()) && e.getCurrentItem() != null) {
			Bukkit.getPluginManager().callEvent(new velvato.core.InventoryMenuAPI.MenuEvent(e));
		}
	}

	static void close(InventoryCloseEvent e) {
		if (OPEN.remove(e.getInventory()) != null) {
			Bukkit.getPluginManager().callEvent(new velvato.core.InventoryMenuAPI.MenuCloseEvent(e));
		}
	}

	public static class InvGUI {

		public enum ROWS {
			ROW_6(6);

			private final int rows;

			ROWS(int rows) {
				this.rows = rows;
			}
		}

		private final Player player;
		private final Inventory inventory;

		public InvGUI(Player player, String title, ROWS rows) {
			this.player = player;
			this.inventory = new Inventory(title, rows.rows * 9);
		}

		public void addItem(ItemStack item, int slot) {
			inventory.setItem(slot, item);
		}

		/** Puts the item into the first empty slot. */
		public void addItem(ItemStack item) {
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				if (inventory.getItem(slot) == null) {
					addItem(item, slot);
					return;
				}
			}
		}

		public void openInventory() {
			player.openInventory(inventory);
			OPEN.put(inventory, this);
		}
	}

	public static class MenuEvent extends Event {

		private final InventoryClickEvent click;

		public MenuEvent(InventoryClickEvent click) {
			this.click = click;
		}

		public String getTitle() {
			return click.getInventory().getTitle();
		}

		public Inventory getInventory() {
			return click.getInventory();
		}

		public Player getPlayer() {
			return click.getWhoClicked();
		}

		public int getSlot() {
			return click.getSlot();
		}

		/** The stack in the clicked slot itself, so a change to it shows in the menu. */
		public ItemStack getItem() {
			return click.getCurrentItem();
		}

		public boolean isLeftClick() {
			return click.isLeftClick();
		}

		/** The clicked item's display name without its colour codes, or "" when it has none. */
		public String getItemName() {
			final String name = getItem().getItemMeta().getDisplayName();
			return name == null ? "" : name.replaceAll("§.", "");
		}
	}

	public static class MenuCloseEvent extends Event {

		private final InventoryCloseEvent close;

		public MenuCloseEvent(InventoryCloseEvent close) {
			this.close = close;
		}

		public String getTitle() {
			return close.getInventory().getTitle();
		}

		public Player getPlayer() {
			return close.getPlayer();
		}

		public Inventory getInventory() {
			return close.getInventory();
		}
	}
}
