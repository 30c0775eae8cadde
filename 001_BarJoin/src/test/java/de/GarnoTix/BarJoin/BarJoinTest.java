/*
 * Loads the plugin into the Server class, with or without BarAPI, and checks all it prints: the
 * start banner, the console command and the join, quit and kick messages. start and run return
 * only new output, because printed empties the buffer after each read.
 */
package de.GarnoTix.BarJoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs part 001 in the server stand-in, loaded from its own plugin.yml.
 */
class BarJoinTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Its constructor also makes it the server behind Bukkit's static calls.
	 */
	private final Server server = new Server();

	@BeforeEach
	void capture() {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	private String start(File... plugins) throws Exception {
		server.getPluginManager().loadPlugins(plugins);
		return printed();
	}

	private String run(String line) {
		server.run(line);
		return printed();
	}

	private String printed() {
		String printed = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	@Test
	void startsWithBarApiAndAnswersTheConsoleCommand() throws Exception {
		// Both folders go in one call, so BarAPI is already loaded when BarJoin is enabled, even
		// though it is listed second.
		String banner = start(new File("target/classes"), new File("../stubs/BarAPI/target/classes"));
		assertTrue(banner.contains("§5[BarJoin]§b The plugin BarAPI has been installed\n§5[BarJoin]§b Plugin §aenablet\n"));
		assertFalse(banner.contains("disablet"));
		String info = run("barjoin");
		assertTrue(info.contains("§5[BarJoin]§b Author: [ExampleDev]\n§5[BarJoin]§b Version: 1.0\n"));
		// An extra argument still matches the command, so nothing is printed, not even "Unknown
		// command".
		assertEquals("", run("barjoin x"));
	}

	@Test
	void disablesItselfWithoutBarApi() throws Exception {
		String banner = start(new File("target/classes"));
		assertTrue(banner.contains("§cThe plugin BarAPI has not installed\n§4-"));
		assertTrue(banner.contains("§5[BarJoin]§b Plugin §4disablet\n"));
		// Disabling removed the plugin's listeners, so only the server's plain message prints.
		assertEquals("Alex joined the game\n", run("join Alex"));
		assertEquals("Unknown command\n", run("barjoin"));
	}

	@Test
	void namesOperatorsAndBarJoinUseHoldersInDarkRedOthersInGreen() throws Exception {
		start(new File("target/classes"), new File("../stubs/BarAPI/target/classes"));
		assertJoinQuitAndKick("Alex op", "§4Alex§b");
		assertJoinQuitAndKick("Bob BarJoin.use", "§4Bob§b");
		assertJoinQuitAndKick("Carl", "§aCarl§b");
	}

	private void assertJoinQuitAndKick(String player, String name) {
		String id = player.split(" ")[0];
		assertEquals(bar(name + " joined the game"), run("join " + player));
		assertEquals(bar(name + " left the game"), run("quit " + id));
		// quit removed the player from the server's map, so the player must join again before a
		// kick.
		run("join " + player);
		assertEquals(bar(name + " left the server"), run("kick " + id));
	}

	private static String bar(String message) {
		// Example: "§aCarl§b left the game" gives the 3-second bar line, then the same text as the
		// server prints it.
		return "[bar 3s] " + message + "\n" + message + "\n";
	}
}
