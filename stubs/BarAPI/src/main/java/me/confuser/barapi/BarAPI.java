package me.confuser.barapi;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the BarAPI plug-in: writes the bar that it would show every player on the console.
 */
public class BarAPI extends JavaPlugin {

	public static void setMessage(String message, int seconds) {
		System.out.println("[bar " + seconds + "s] " + message);
	}
}
