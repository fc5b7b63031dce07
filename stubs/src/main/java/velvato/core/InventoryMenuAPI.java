// Stand-in for CT-Core's older menu API package: the menus and events of net.velvato.api.InventoryMenuAPI.
package velvato.core;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryMenuAPI {

	public static class InvGUI extends net.velvato.api.InventoryMenuAPI.InvGUI {

		public InvGUI(Player player, String title, ROWS rows) {
			super(player, title, rows);
		}
	}

	public static class MenuEvent extends net.velvato.api.InventoryMenuAPI.MenuEvent {

		public MenuEvent(InventoryClickEvent click) {
			super(click);
		}
	}

	public static class MenuCloseEvent extends net.velvato.api.InventoryMenuAPI.MenuCloseEvent {

		public MenuCloseEvent(InventoryCloseEvent close) {
			super(close);
		}
	}
}
