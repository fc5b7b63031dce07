// Stand-in for the Bukkit API's Plugin.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {

	PluginDescriptionFile getDescription();

	boolean isEnabled();
}
