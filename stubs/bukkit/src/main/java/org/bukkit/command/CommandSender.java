package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for Bukkit's command sender; the plain class is the console, printing each message as it is.
 */
public class CommandSender {
	private final String name;
	private final boolean op;
	private final List<String> permissions;

	public CommandSender(String name, boolean op, List<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * True for an operator, or for a permission that the sender was given.
	 */
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}
}
