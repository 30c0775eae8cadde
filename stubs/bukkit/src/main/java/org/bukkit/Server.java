package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit server: loads the plug-in jars named on its command line, then runs console
 * lines until "stop" or the end of input.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager(this);
	private final CommandSender console = new CommandSender("CONSOLE", true, List.of());
	private final Map<String, Player> players = new HashMap<>();

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.pluginManager.loadPlugins(Arrays.stream(args).map(File::new).toArray(File[]::new));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.run(line);
		}
		server.pluginManager.disablePlugins();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Runs a console line: join NAME [op] [PERMISSION...], quit NAME, kick NAME, NAME COMMAND [ARGS...]
	 * for an online player, else a console command.
	 */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			List<String> permissions = new ArrayList<>(Arrays.asList(words).subList(2, words.length));
			players.put(words[1], new Player(words[1], permissions.remove("op"), permissions));
		}
		PlayerEvent event = switch (words[0]) {
			case "join" -> new PlayerJoinEvent(players.get(words[1]));
			case "quit" -> new PlayerQuitEvent(players.remove(words[1]));
			case "kick" -> new PlayerKickEvent(players.remove(words[1]));
			default -> null;
		};
		if (event != null) {
			pluginManager.callEvent(event);
			System.out.println(event.getMessage());
		} else if (players.containsKey(words[0])) {
			pluginManager.dispatchCommand(players.get(words[0]), line.trim().substring(words[0].length()));
		} else {
			pluginManager.dispatchCommand(console, line);
		}
	}
}
