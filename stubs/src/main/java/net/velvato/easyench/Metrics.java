// Stand-in for the bStats metrics client: its server can't be reached from here, so it sends nothing.
package net.velvato.easyench;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	public Metrics(JavaPlugin plugin) {
	}
}
