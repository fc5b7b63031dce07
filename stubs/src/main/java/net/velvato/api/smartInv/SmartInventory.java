// Stand-in for CT-Core's smart inventories: a menu built by its provider, whose items run their action when clicked.
package net.velvato.api.smartInv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velvato.api.smartInv.content.InventoryContents;
import net.velvato.api.smartInv.content.InventoryProvider;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class SmartInventory {

	private record Opened(SmartInventory menu, InventoryContents contents) {
	}

	private static final Map<Inventory, Opened> OPEN = new HashMap<>();

	private InventoryProvider provider;
	private String title;
	private int rows;
	private int columns;
	private final List<InventoryListener<?>> listeners = new ArrayList<>();

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Only the provider's init runs here, once, before the inventory is shown. The public smart
	 * inventory API also calls the provider's update every tick while the menu stays open, and
	 * this stub never does.
	 */
	public void open(Player player) {
		final Inventory inventory = new Inventory(title, rows * columns);
		final InventoryContents contents = new InventoryContents(inventory, rows, columns);
		provider.init(player, contents);
		player.openInventory(inventory);
		OPEN.put(inventory, new Opened(this, contents));
	}

	/** Called by CT-Core's listener: runs the clicked item's action. */
	public static void click(InventoryClickEvent e) {
		final Opened opened = OPEN.get(e.getInventory());
		if (opened != null && opened.contents().get(e.getSlot()) != null) {
			opened.contents().get(e.getSlot()).run(e);
		}
	}

	/** Called by CT-Core's listener: runs the menu's close listeners. */
	public static void close(InventoryCloseEvent e) {
		final Opened opened = OPEN.remove(e.getInventory());
		if (opened != null) {
			opened.menu().listeners.forEach(listener -> listener.accept(e));
		}
	}

	public static class Builder {

		private final SmartInventory menu = new SmartInventory();

		public Builder provider(InventoryProvider provider) {
			menu.provider = provider;
			return this;
		}

		public Builder title(String title) {
			menu.title = title;
			return this;
		}

		public Builder listener(InventoryListener<?> listener) {
			menu.listeners.add(listener);
			return this;
		}

		public Builder size(int rows, int columns) {
			menu.rows = rows;
			menu.columns = columns;
			return this;
		}

		public SmartInventory build() {
			return menu;
		}
	}
}
