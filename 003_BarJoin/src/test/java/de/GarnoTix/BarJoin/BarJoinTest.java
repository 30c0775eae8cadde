/*
 * Checks another BarJoin build. It prints fixed lines on enable and on disable, answers barjoin in
 * green whatever the arguments, and shows join, quit and kick bars of 3 seconds coloured by
 * operator status.
 */
package de.GarnoTix.BarJoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs part 003 with 001's JoinListener and BarAPI in the server stand-in, loaded from its own plugin.yml.
 */
class BarJoinTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();

	@BeforeEach
	void start() throws Exception {
		// Output is redirected before loading so the enable lines land in out, which the first
		// test reads without a reset.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server.getPluginManager().loadPlugins(new File("target/classes"), new File("../stubs/BarAPI/target/classes"));
	}

	private String run(String line) {
		out.reset();
		server.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void printsItsLinesOnStartAndStop() {
		String lines = "Plugin by ExampleAuthor\nPlugin version 1.0\nhttps://www.youtube.com/user/ExampleAuthor\n";
		assertEquals("Plugin enablet.\n" + lines, out.toString(StandardCharsets.UTF_8));
		out.reset();
		// Calls onDisable of each plug-in in load order.
		server.getPluginManager().disablePlugins();
		assertEquals("Plugin disablet.\n" + lines, out.toString(StandardCharsets.UTF_8));
	}

	@Test
	void answersTheCommandWithTheAuthorWhateverItsArguments() {
		assertTrue(run("barjoin anything").startsWith("§5[BarJoin]§a Author: [ExampleAuthor]\n§5[BarJoin]§a Version: 1.0\n"));
	}

	@Test
	void joinQuitAndKickGoThrough001sListener() {
		// Alex is an operator, hence §4; Bob is not, hence §a.
		assertEquals("[bar 3s] §4Alex§b joined the game\n§4Alex§b joined the game\n", run("join Alex op"));
		assertEquals("[bar 3s] §4Alex§b left the game\n§4Alex§b left the game\n", run("quit Alex"));
		run("join Bob");
		assertEquals("[bar 3s] §aBob§b left the server\n§aBob§b left the server\n", run("kick Bob"));
	}
}
