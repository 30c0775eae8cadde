/*
 * Starts the plugin by writing the config defaults, registering the join and leave listener, and
 * then disabling itself when no plugin named BarAPI is loaded. The listener reads its messages
 * from the config this class manages, so a `/BarJoin reload` changes what later joins and leaves
 * show. The command prints plugin info with no arguments and reloads the config when given the
 * single argument "reload" by an op or a holder of BarJoin.Admin.
 */
package de.GarnoTix.BarJoin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BarJoin extends JavaPlugin implements CommandExecutor, Listener {
	
	/**
	 * Shared chat prefix for every console and chat line in this class; the trailing §b makes the
	 * text after the tag aqua.
	 */
	public static String 
	prefix = ChatColor.DARK_PURPLE  + "[BarJoin]§b ";
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "-------------------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(prefix + "Plugin §4disablet");
		Bukkit.getConsoleSender().sendMessage(prefix + "Plugin by ExampleDev");
		Bukkit.getConsoleSender().sendMessage(prefix + "Plugin version " + getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "-------------------------------------------------------------");
	}
	
	@Override
	public void onEnable() {
		// Runs first so the config file holds the default keys before any event or command reads
		// them.
		loadConfig();
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "-------------------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(prefix + "Checks whether the plugin is installed BarAPI");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "-------------------------------------------------------------");
		PluginManager pm = getServer().getPluginManager();
		// The listener gets this instance so it reads getConfig() on each event, not a copy taken
		// at startup.
		pm.registerEvents(new JoinListener(this), this);
		pm.registerEvents(this, this);
		// A null lookup means no plugin by that name is loaded, so only the error banner prints
		// and the enable banner in the else branch is skipped.
		if(getServer().getPluginManager().getPlugin("BarAPI") == null){
			Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "-------------------------------------------------------------");
			Bukkit.getConsoleSender().sendMessage(prefix + "§cThe plugin BarAPI has not installed");
			Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "-------------------------------------------------------------");
			getServer().getPluginManager().disablePlugin(this);
		}
		else{
			Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "-------------------------------------------------------------");
			Bukkit.getConsoleSender().sendMessage(prefix + "The plugin BarAPI has been installed");
			Bukkit.getConsoleSender().sendMessage(prefix + "Plugin §aenablet");
			Bukkit.getConsoleSender().sendMessage(prefix + "Plugin by ExampleDev");
			Bukkit.getConsoleSender().sendMessage(prefix + "Plugin version " + getDescription().getVersion());
			Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "-------------------------------------------------------------");
		}
	}
	
	/**
	 * Acts only for the command named BarJoin, in any letter case: no arguments prints info, and
	 * one argument equal to "reload" reloads the config. Any other argument count or word prints
	 * nothing. It returns true in every case, so Bukkit never shows the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("BarJoin")){    
			if (args.length == 0) {
				sender.sendMessage("§4§m-------------------------------------------------------");
				sender.sendMessage(prefix + "Author: " + getDescription().getAuthors());
				sender.sendMessage(prefix + "Version: " + getDescription().getVersion());
				sender.sendMessage(prefix + "Download: §bhttp://downloads.example/barjoin/");
				sender.sendMessage("");
				sender.sendMessage(prefix + "This Plugin BarJoin is a simple Plugin. if you change " + "the config then type" + ChatColor.DARK_PURPLE + " '/BarJoin reload'");
				sender.sendMessage("§4§m-------------------------------------------------------");
			}
			if(args.length == 1){
				if (args[0].equalsIgnoreCase("reload")){
					// Passes for ops or for senders with BarJoin.Admin; the success message is
					// sent before reloadConfig runs.
					if(sender.isOp() | sender.hasPermission("BarJoin.Admin")){
			        sender.sendMessage(prefix + "The config has been successfully reloaded.");
			        reloadConfig();
					}
					else sender.sendMessage(prefix + ChatColor.DARK_RED + "You do not have permissions to perform this command.");
				}
			}
		}
		return true;
	}
	/**
	 * copyDefaults(true) fills in keys from the bundled default config that the loaded config
	 * lacks, keeping values already set. saveConfig then writes the merged result to the plugin's
	 * data folder.
	 */
	public void loadConfig(){
	    getConfig().options().copyDefaults(true);
	    saveConfig();
	}
}
