package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's kick event.
 */
public class PlayerKickEvent extends PlayerEvent {

	/**
	 * Takes no kick reason or leave message, unlike Bukkit's constructor.
	 */
	public PlayerKickEvent(Player player) {
		super(player, " left the game");
	}

	public String getLeaveMessage() {
		return message;
	}

	public void setLeaveMessage(String leaveMessage) {
		message = leaveMessage;
	}
}
