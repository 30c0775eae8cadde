package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's plug-in manager: loads plug-ins and passes them events and commands.
 */
public class PluginManager {
	private final Server server;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/**
	 * Loads jar files or class folders by their plugin.yml through one class loader, then enables them.
	 */
	public void loadPlugins(File... files) throws Exception {
		URL[] urls = new URL[files.length];
		for (int i = 0; i < files.length; i++) {
			urls[i] = files[i].toURI().toURL();
		}
		// One class loader serves all the files, whereas Bukkit gives each plug-in its own.
		ClassLoader loader = new URLClassLoader(urls, getClass().getClassLoader());
		for (int i = 0; i < files.length; i++) {
			ClassLoader resources = new URLClassLoader(new URL[] {urls[i]}, null);
			PluginDescriptionFile description = new PluginDescriptionFile(resources.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
			plugin.init(server, description, new File(files[i].getAbsoluteFile().getParentFile(), description.getName()), resources);
			plugins.add(plugin);
		}
		// Enables each plug-in as soon as all are loaded, whereas Bukkit's loadPlugins only loads
		// them and leaves enabling to the server.
		plugins.forEach(plugin -> plugin.setEnabled(true));
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.stream().filter(plugin -> plugin.getDescription().getName().equals(name)).findFirst().orElse(null);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	/**
	 * Calls each @EventHandler method whose parameter type fits the event.
	 */
	public void callEvent(Object event) {
		for (Listener listener : new ArrayList<>(listeners.keySet())) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println("Could not pass event to " + listeners.get(listener).getDescription().getName() + ": " + e.getCause());
					}
				}
			}
		}
	}

	/**
	 * Runs a command line through the enabled plug-in whose plugin.yml declares its first word.
	 */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			for (String name : plugin.getDescription().getCommands().keySet()) {
				if (plugin.isEnabled() && name.equalsIgnoreCase(words[0])) {
					try {
						// The boolean from onCommand is dropped here, whereas Bukkit sends the
						// command's usage text when it is false.
						plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
					} catch (RuntimeException e) {
						System.out.println("Could not run '" + commandLine + "': " + e);
					}
					return;
				}
			}
		}
		sender.sendMessage("Unknown command");
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.isEnabled()) {
			listeners.values().removeIf(plugin::equals);
			plugin.setEnabled(false);
		}
	}

	public void disablePlugins() {
		plugins.forEach(this::disablePlugin);
	}
}
