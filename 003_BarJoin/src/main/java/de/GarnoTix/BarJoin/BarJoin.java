/*
 * Bukkit plugin main class that prints plugin info to standard output when enabled or disabled,
 * and on enable registers a JoinListener so the server delivers events to it. Commands handled
 * here reply with the author, the version and a note on the admin prefix permission.
 */
package de.GarnoTix.BarJoin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BarJoin extends JavaPlugin implements CommandExecutor {

	@Override
	public void onDisable() {
		System.out.println("Plugin disablet.");
		System.out.println("Plugin by ExampleAuthor");
		System.out.println("Plugin version " + this.getDescription().getVersion());
		System.out.println("https://www.youtube.com/user/ExampleAuthor");
	}

	@Override
	public void onEnable() {
		System.out.println("Plugin enablet.");
		System.out.println("Plugin by ExampleAuthor");
		System.out.println("Plugin version " + this.getDescription().getVersion());
		System.out.println("https://www.youtube.com/user/ExampleAuthor");
		PluginManager pm = this.getServer().getPluginManager();
		// Registering through the plugin manager with this plugin as owner ties the listener's
		// lifetime to the plugin.
		pm.registerEvents(new JoinListener(), this);
		
	}

	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Any sender (player or console) can receive the info messages
		sender.sendMessage(ChatColor.DARK_PURPLE + "[BarJoin]§a Author: " + this.getDescription().getAuthors());
		sender.sendMessage(ChatColor.DARK_PURPLE + "[BarJoin]§a Version: " + this.getDescription().getVersion());
		sender.sendMessage("");
		sender.sendMessage(ChatColor.DARK_PURPLE + "[BarJoin]§a This Plugin BarJoin is a simple Plugin. if you will a Admin Bar Join prefix, then you need op or the Permissions 'BarJoin.Admin'");
		// Returning true marks the command as handled, so Bukkit does not send the command's usage
		// text.
		return true;
	}

}
