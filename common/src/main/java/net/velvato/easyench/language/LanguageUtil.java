package net.velvato.easyench.language;

import java.io.File;
import java.io.IOException;

import net.velvato.easyench.EasyEnchant;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Writes language.yml into the plugin's data folder from the messages' defaults when it is absent,
 * then loads the messages from it, so that an edited message is what players see.
 */
public class LanguageUtil {

	public LanguageUtil() {
		final File file = new File(EasyEnchant.getInstance().getDataFolder(), "language.yml");

		if (!file.exists()) {
			file.getParentFile().mkdirs();
			final YamlConfiguration defaults = new YamlConfiguration();
			for (final Language language : Language.values()) {
				defaults.set(language.name(), language.getDefault());
			}
			try {
				defaults.save(file);
			} catch (final IOException e) {
				Bukkit.getLogger().warning("Could not write " + file + ": " + e);
			}
		}

		final YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		for (final Language language : Language.values()) {
			language.setMessage(config.getString(language.name(), language.getDefault()));
		}
	}
}
