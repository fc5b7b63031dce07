// Stand-in for the Bukkit API's JavaPlugin: description, data folder, bundled resources and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private URL pluginYml;
	private boolean enabled;
	private YamlConfiguration config;

	/** Called by the server once it has created the plugin; the plugin's resources lie beside its plugin.yml. */
	public final void init(PluginDescriptionFile description, File dataFolder, URL pluginYml) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.pluginYml = pluginYml;
	}

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void saveResource(String path, boolean replace) {
		final File out = new File(dataFolder, path);
		if (out.exists() && !replace) {
			// This returns silently, whereas Bukkit logs a warning that the file already exists.
			return;
		}
		out.getParentFile().mkdirs();
		try (InputStream in = new URL(pluginYml, path).openStream()) {
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be saved", e);
		}
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, no defaults are taken from the bundled config.yml, so a key absent
			// from the data folder's file reads as missing.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}
}
