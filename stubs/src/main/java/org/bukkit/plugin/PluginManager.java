// Stand-in for the Bukkit API's PluginManager: loads the plugins on the class path, enables them and passes events.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(Plugin plugin, Listener listener, Method method) {
	}

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	/**
	 * Creates the main class of every plugin.yml on the context class path, except the plugins left
	 * out by name. Of two plugin.yml files with one name, the later on the class path wins.
	 */
	public void loadPlugins(File pluginsFolder, Collection<String> leftOut) throws IOException, ReflectiveOperationException {
		final ClassLoader loader = Thread.currentThread().getContextClassLoader();
		final Enumeration<URL> files = loader.getResources("plugin.yml");
		while (files.hasMoreElements()) {
			final URL file = files.nextElement();
			final PluginDescriptionFile description;
			try (InputStream in = file.openStream()) {
				description = new PluginDescriptionFile(in);
			}
			if (!leftOut.contains(description.getName())) {
				final JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
				plugin.init(description, new File(pluginsFolder, description.getName()), file);
				plugins.put(description.getName(), plugin);
			}
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}

	public void enablePlugin(Plugin plugin) {
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (RuntimeException e) {
			Bukkit.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getName(), e);
			disablePlugin(plugin);
		}
	}

	public void disablePlugin(Plugin plugin) {
		handlers.removeIf(handler -> handler.plugin() == plugin);
		((JavaPlugin) plugin).setEnabled(false);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (final Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/** Runs every handler whose parameter accepts the event; one handler's exception is logged and the rest still run. */
	public void callEvent(Event event) {
		for (final Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method().getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
						+ handler.plugin().getDescription().getName(), e.getCause() == null ? e : e.getCause());
			}
		}
	}
}
