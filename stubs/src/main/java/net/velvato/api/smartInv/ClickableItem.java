// Stand-in for CT-Core's clickable item: an icon and what a click on it does.
package net.velvato.api.smartInv;

import java.util.function.Consumer;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ClickableItem {

	private final ItemStack item;
	private final Consumer<InventoryClickEvent> action;

	private ClickableItem(ItemStack item, Consumer<InventoryClickEvent> action) {
		this.item = item;
		this.action = action;
	}

	public static ClickableItem empty(ItemStack item) {
		return new ClickableItem(item, e -> {
		});
	}

	public static ClickableItem of(ItemStack item, Consumer<InventoryClickEvent> action) {
		return new ClickableItem(item, action);
	}

	public ItemStack getItem() {
		return item;
	}

	public void run(InventoryClickEvent e) {
		action.accept(e);
	}
}
