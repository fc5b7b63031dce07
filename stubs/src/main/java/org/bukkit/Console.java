// Console of the stand-in server: one operator joins, and each input line is a command, a held item, a click or a close.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class Console {

	private Console() {
	}

	/** The arguments name plugins to leave out; the server's folder is the system property server.dir, else run/. */
	public static void main(String[] args) throws Exception {
		final Server server = new Server(new File(System.getProperty("server.dir", "run")), args);
		final Player player = server.join("Player", true);
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			final String[] words = line.trim().split("\\s+");
			server.print("> " + line);
			try {
				switch (words[0]) {
				case "hold":
					final ItemStack item = new ItemStack(Material.valueOf(words[1].toUpperCase()));
					item.setDurability(words.length > 2 ? Short.parseShort(words[2]) : 0);
					player.getInventory().setItemInMainHand(item);
					break;
				case "click":
				case "rclick":
					server.click(player, Integer.parseInt(words[1]), words[0].equals("rclick"));
					break;
				case "close":
					player.closeInventory();
					break;
				case "op":
				case "deop":
					player.setOp(words[0].equals("op"));
					break;
				case "":
					break;
				default:
					if (line.startsWith("/")) {
						player.performCommand(line.substring(1));
					} else {
						server.dispatchCommand(server.getConsoleSender(), line);
					}
				}
			} catch (RuntimeException e) {
				server.print("Cannot do that: " + e);
			}
			show(server, player);
		}
		server.stop();
	}

	private static void show(Server server, Player player) {
		final Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
		server.print("  [" + inventory.getTitle() + "]");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			final ItemStack item = inventory.getItem(slot);
			if (item != null) {
				final ItemMeta meta = item.getItemMeta();
				server.print("  " + slot + ": " + item.getType() + " x" + item.getAmount()
						+ (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
						+ (meta.getEnchants().isEmpty() ? "" : " " + meta.getEnchants())
						+ (meta.isUnbreakable() ? " unbreakable" : "") + (item.getDurability() == 0 ? "" : " damage " + item.getDurability()));
			}
		}
	}
}
