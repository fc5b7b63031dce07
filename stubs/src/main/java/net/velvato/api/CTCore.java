// Stand-in for CT-Core's main class: its one listener drives the InvGUI menus and the smart inventories.
package net.velvato.api;

import net.velvato.api.smartInv.SmartInventory;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CTCore extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		InventoryMenuAPI.click(e);
		SmartInventory.click(e);
	}

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		InventoryMenuAPI.close(e);
		SmartInventory.close(e);
	}
}
