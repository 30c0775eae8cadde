/*
 * Replaces the server's join, quit and kick messages with texts from the plugin's config, putting
 * in the player name and turning & colour codes into real colours. It also sends the same text to
 * BarAPI's bar. Each handler reads the config when it runs, so a reload applies to the next event.
 */
package de.GarnoTix.BarJoin;

import me.confuser.barapi.BarAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinListener implements Listener {
	
	private BarJoin plugin;
 public JoinListener(BarJoin plugin){
  this.plugin = plugin;
 }
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		String msg = plugin.getConfig().getString("BarJoin.Join");
		// Every "[Player]" is replaced. For example, "&e[Player] joined" for player Steve becomes
		// "&eSteve joined", and the translate call then turns &e into the yellow colour code.
		msg = msg.replace("[Player]", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', msg));
		BarAPI.setMessage(ChatColor.translateAlternateColorCodes('&', msg), 5);
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		String msg = plugin.getConfig().getString("BarJoin.Leave");
		msg = msg.replace("[Player]", p.getName());
		e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', msg));
		BarAPI.setMessage(ChatColor.translateAlternateColorCodes('&', msg), 5);
	}
	@EventHandler
	public void onKick(PlayerKickEvent e){
		Player p = e.getPlayer();
		// Kicks reuse the BarJoin.Leave text, so a kicked player gets the same message as one who
		// quits.
		String msg = plugin.getConfig().getString("BarJoin.Leave");
		msg = msg.replace("[Player]", p.getName());
		e.setLeaveMessage(ChatColor.translateAlternateColorCodes('&', msg));
		BarAPI.setMessage(ChatColor.translateAlternateColorCodes('&', msg), 5);
	}
}
