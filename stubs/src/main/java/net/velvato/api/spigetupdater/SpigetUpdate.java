// Stand-in for the Spiget update checker: reads the resource's latest version under the base address in the
// system property spiget.url, such as a folder of local data, since the Spiget service can't be reached from here.
package net.velvato.api.spigetupdater;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import net.velvato.api.spigetupdater.comparator.VersionComparator;
import net.velvato.api.spigetupdater.core.UpdateCallback;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class SpigetUpdate {

	private final Plugin plugin;
	private final int resourceId;
	private VersionComparator comparator = VersionComparator.SEM_VER;

	public SpigetUpdate(Plugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void setVersionComparator(VersionComparator comparator) {
		this.comparator = comparator;
	}

	/** Calls neither callback, and logs why, when the setting is unset or the data can't be read. */
	public void checkForUpdate(UpdateCallback callback) {
		final String base = System.getProperty("spiget.url");
		if (base == null) {
			Bukkit.getLogger().warning("Update check skipped: the system property spiget.url is not set");
			return;
		}
		final String latest;
		try (InputStream in = new URL(base + "/resources/" + resourceId + "/versions/latest").openStream()) {
			latest = String.valueOf(((Map<?, ?>) new Yaml().load(in)).get("name"));
		} catch (IOException | RuntimeException e) {
			Bukkit.getLogger().warning("Update check failed: " + e);
			return;
		}
		if (comparator.isNewer(plugin.getDescription().getVersion(), latest)) {
			callback.updateAvailable(latest, "https://www.spigotmc.org/resources/" + resourceId, false);
		} else {
			callback.upToDate();
		}
	}
}
