package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's quit event.
 */
public class PlayerQuitEvent extends PlayerEvent {

	/**
	 * Takes no quit message, unlike Bukkit's constructor, which is given one.
	 */
	public PlayerQuitEvent(Player player) {
		super(player, " left the game");
	}

	public String getQuitMessage() {
		return message;
	}

	public void setQuitMessage(String quitMessage) {
		message = quitMessage;
	}
}
