/*
 * Bukkit plugin entry point that needs the BarAPI plugin. On enable it registers the
 * join/quit/kick listener first, then looks BarAPI up by name, and disables itself if it is
 * missing. Otherwise it only logs a startup banner. The command handler answers a bare /BarJoin
 * with an info block, and the shared prefix marks every console and command line it sends.
 */
package de.GarnoTix.BarJoin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BarJoin extends JavaPlugin implements CommandExecutor { 
	 
	/**
	 * Public and static so any class can reuse it; the trailing §b code turns the text after the
	 * purple tag aqua.
	 */
	public static String prefix = ChatColor.DARK_PURPLE + "[BarJoin]§b ";

	/**
	 * Also runs when onEnable disables the plugin for a missing BarAPI, so this banner follows the
	 * error banner in that case.
	 */
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(prefix + "Plugin §4disablet"); 
		Bukkit.getConsoleSender().sendMessage(prefix + "Plugin by ExampleDev");
		       Bukkit.getConsoleSender().sendMessage(prefix + "Plugin version " + getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
	}
	
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
    	Bukkit.getConsoleSender().sendMessage(prefix + "Checks whether the plugin is installed BarAPI"); 
    	Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
    	final PluginManager pm = this.getServer().getPluginManager();
    	// Registered before the BarAPI check, so the listener is already bound when the plugin may
    	// disable itself a few lines later.
    	pm.registerEvents(new JoinListener(), this);
    	// getPlugin returns null when no loaded plugin has this exact name, which is the only test
    	// made for the dependency.
    	if(getServer().getPluginManager().getPlugin("BarAPI") == null) {
    		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
    		Bukkit.getConsoleSender().sendMessage(prefix + "§cThe plugin BarAPI has not installed"); 
    		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
    	    // Disabling from inside onEnable stops the plugin at once; the else branch's banner is
    	    // then never printed.
    	    getServer().getPluginManager().disablePlugin(this);
    	    
    	} else {
    		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
    		Bukkit.getConsoleSender().sendMessage(prefix + "The plugin BarAPI has been installed"); 
    		Bukkit.getConsoleSender().sendMessage(prefix + "Plugin §aenablet");
    		Bukkit.getConsoleSender().sendMessage(prefix + "Plugin by ExampleDev");
    		Bukkit.getConsoleSender().sendMessage(prefix + "Plugin version " + getDescription().getVersion());
    		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
    	}
	}

	/**
	 * Returns true on every path, so Bukkit never prints the command's usage text, even for other
	 * names or when arguments are given and nothing is sent.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(cmd.getName().equalsIgnoreCase("BarJoin")) {
	  if(args.length == 0) {
		  sender.sendMessage("§4§m---------------------------------------------------------------------------------"); 
		  
		  // getAuthors yields a list, so the line shows it in list form, for example "[A, B]".
		  sender.sendMessage(prefix + "Author: " + getDescription().getAuthors());  
		  sender.sendMessage(prefix + "Version: " + getDescription().getVersion());
		  sender.sendMessage(prefix + "Download:§bhttp://dev.bukkit.org/bukkit-plugins/barjoin/"); 
		  sender.sendMessage(prefix + "https://www.youtube.com/user/ExampleDev"); 
		  sender.sendMessage("");
		  // Names the same permission node the join listener checks; operators qualify through a
		  // separate branch there.
		  sender.sendMessage(prefix + "This Plugin BarJoin is a simple Plugin. if you will a Admin Bar Join prefix, then you need op" + " or the Permissions '§5BarJoin.use§b'");
		  sender.sendMessage("§4§m---------------------------------------------------------------------------------"); 
	  }
	 }
	return true;
	}
	
}
