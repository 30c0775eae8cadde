package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's join event.
 */
public class PlayerJoinEvent extends PlayerEvent {

	/**
	 * Takes no join message, unlike Bukkit's constructor, which is given one.
	 */
	public PlayerJoinEvent(Player player) {
		super(player, " joined the game");
	}

	public String getJoinMessage() {
		return message;
	}

	public void setJoinMessage(String joinMessage) {
		message = joinMessage;
	}
}
