package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's player, whose messages print as "[to NAME] message".
 */
public class Player extends CommandSender {

	public Player(String name, boolean op, List<String> permissions) {
		super(name, op, permissions);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + getName() + "] " + message);
	}
}
