// Stand-in for a Minecraft server: starts the plugins on the class path, hands on commands, joins and clicks,
// and prints what the console and the players are told.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	/** Every line printed so far. */
	public final List<String> output = new ArrayList<>();

	private final PluginManager pluginManager = new PluginManager();
	private final Logger logger = Logger.getAnonymousLogger();
	private final CommandSender console = new CommandSender() {

		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/** Loads the plugins, with their data folders under folder/plugins, then calls onLoad on all and enables them. */
	public Server(File folder, String... leftOut) throws IOException, ReflectiveOperationException {
		Bukkit.server = this;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {

			@Override
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		pluginManager.loadPlugins(new File(folder, "plugins"), Arrays.asList(leftOut));
		for (final Plugin plugin : pluginManager.getPlugins()) {
			((JavaPlugin) plugin).onLoad();
		}
		for (final Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return logger;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void print(String line) {
		output.add(line);
		System.out.println(line);
	}

	public Player join(String name, boolean op) {
		final Player player = new Player(name, op);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void click(Player player, int slot, boolean rightClick) {
		if (player.getOpenInventory() != null) {
			pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), slot, rightClick));
		}
	}

	/** Runs a command line, without its slash, through the plugin whose plugin.yml names the command. */
	public void dispatchCommand(CommandSender sender, String line) {
		final String[] words = line.trim().split("\\s+");
		final String label = words[0].toLowerCase();
		for (final Plugin plugin : pluginManager.getPlugins()) {
			final String name = plugin.getDescription().getName();
			// Only the command's own name is matched here, whereas Bukkit also runs a command
			// through any of the aliases its plugin.yml lists.
			if (!plugin.getDescription().getCommands().containsKey(label)) {
				continue;
			}
			if (!plugin.isEnabled()) {
				sender.sendMessage("Cannot execute command '" + label + "' in plugin " + name + " - plugin is disabled.");
				return;
			}
			// onCommand runs without testing the permission that plugin.yml names for the command,
			// and a false result prints nothing; Bukkit tests that permission first and sends the
			// command's usage text when onCommand returns false.
			try {
				plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
			} catch (RuntimeException e) {
				logger.log(Level.SEVERE, "Unhandled exception executing command '" + label + "' in plugin " + name, e);
				sender.sendMessage("An internal error occurred while attempting to perform this command");
			}
			return;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	public void stop() {
		for (final Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
	}
}
