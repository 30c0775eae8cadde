/*
 * Rewrites the chat messages for joining, quitting and being kicked, and mirrors each one on a
 * BarAPI bar. Each handler picks the name colour the same way: dark red for holders of BarJoin.use
 * or operators, green for everyone else, with the rest of the text in aqua. BarAPI.setMessage is
 * called without a player, with 3 as its time argument. Quits say "left the game" while kicks say
 * "left the server".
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
	@EventHandler
	public void onBarJoinJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
	// The permission is tested first; the op branch gives the same dark-red result to operators
	// who lack the node.
	if(p.hasPermission("BarJoin.use")) {
		 BarAPI.setMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " joined the game", 3);
		 e.setJoinMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " joined the game");
		 
	} else if(p.isOp()) {
		 BarAPI.setMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " joined the game", 3);
		 e.setJoinMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " joined the game");
		 
	} else {
		 // Example: a player named Steve with neither right sees a green "Steve" followed by aqua
		 // " joined the game".
		 BarAPI.setMessage(ChatColor.GREEN + p.getName() + ChatColor.AQUA + " joined the game", 3);
		 e.setJoinMessage(ChatColor.GREEN + p.getName() + ChatColor.AQUA + " joined the game");
		 }
	      
	}
	
	@EventHandler
	public void onBarJoinQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		// Same colour choice as on join; only the order of the two calls differs between branches,
		// and it does not change the text shown.
		if(p.hasPermission("BarJoin.use")) {
			e.setQuitMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " left the game");
			 BarAPI.setMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " left the game", 3);
		} else if(p.isOp()) { 
			e.setQuitMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " left the game");
			 BarAPI.setMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " left the game", 3);
		} else {
			 BarAPI.setMessage(ChatColor.GREEN + p.getName() + ChatColor.AQUA + " left the game", 3);
			e.setQuitMessage(ChatColor.GREEN + p.getName() + ChatColor.AQUA + " left the game");
	         }
	}
	
	@EventHandler
	public void onBarJoinKick(PlayerKickEvent e) {
		Player p = e.getPlayer();
		
		if(p.hasPermission("BarJoin.use")) {
			// setLeaveMessage sets the broadcast line that accompanies the kick, separate from the
			// quit message set in onBarJoinQuit.
			e.setLeaveMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " left the server");
			 BarAPI.setMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " left the server", 3);
		} else if(p.isOp()) { 
			e.setLeaveMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " left the server");
			 BarAPI.setMessage(ChatColor.DARK_RED + p.getName() + ChatColor.AQUA + " left the server", 3);
		} else {
			e.setLeaveMessage(ChatColor.GREEN + p.getName() + ChatColor.AQUA + " left the server");
			 BarAPI.setMessage(ChatColor.GREEN + p.getName() + ChatColor.AQUA + " left the server", 3);
			        }
	}
	
}
