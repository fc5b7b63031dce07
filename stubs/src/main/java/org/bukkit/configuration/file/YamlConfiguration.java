// Stand-in for the Bukkit API's YamlConfiguration: reads and writes a YAML file through SnakeYAML; paths are dotted.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> root;

	public YamlConfiguration() {
		this(new LinkedHashMap<>());
	}

	private YamlConfiguration(Map<String, Object> root) {
		this.root = root;
	}

	/** An absent or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			final Map<String, Object> root = new Yaml().load(reader);
			return new YamlConfiguration(root == null ? new LinkedHashMap<>() : root);
		} catch (IOException | RuntimeException e) {
			return new YamlConfiguration();
		}
	}

	public Object get(String path) {
		Object node = root;
		for (final String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	public boolean getBoolean(String path, boolean def) {
		final Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public String getString(String path, String def) {
		final Object value = get(path);
		return value == null ? def : value.toString();
	}

	/** Sets a top-level key. */
	public void set(String path, Object value) {
		// Unlike Bukkit, a dotted path is not split into sections here, so the whole path becomes
		// one top-level key.
		root.put(path, value);
	}

	public void save(File file) throws IOException {
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}
}
