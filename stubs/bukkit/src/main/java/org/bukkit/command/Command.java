package org.bukkit.command;

/**
 * Stand-in for Bukkit's command: the name that a plugin.yml declares.
 */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
