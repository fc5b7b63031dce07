// Stand-in for the Bukkit API's static entry point: hands out the running stand-in server's parts.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Logger getLogger() {
		return server.getLogger();
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
