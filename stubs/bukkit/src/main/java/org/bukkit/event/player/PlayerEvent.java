package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's player event, holding the server's default message at first.
 */
public abstract class PlayerEvent {
	private final Player player;
	String message;

	PlayerEvent(Player player, String text) {
		this.player = player;
		message = player.getName() + text;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * The message that the server prints once the plug-ins have handled the event.
	 */
	public String getMessage() {
		return message;
	}
}
