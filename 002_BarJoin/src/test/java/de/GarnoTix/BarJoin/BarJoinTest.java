/*
 * Checks that join, quit and kick messages come from the plugin's config, and that only operators
 * and the console may reload it. Each test starts with no saved config, so loading the plugin
 * writes its defaults afresh.
 */
package de.GarnoTix.BarJoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs part 002 with BarAPI in the server stand-in, loaded from its own plugin.yml.
 */
class BarJoinTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();
	/**
	 * This is the data folder PluginManager derives: the parent of target/classes plus the plugin
	 * name, BarJoin.
	 */
	private final Path config = Path.of("target/BarJoin/config.yml");

	@BeforeEach
	void start() throws Exception {
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server.getPluginManager().loadPlugins(new File("target/classes"), new File("../stubs/BarAPI/target/classes"));
	}

	private String run(String line) {
		out.reset();
		server.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void writesTheDefaultConfigAndShowsItsTextWithTheName() throws Exception {
		assertTrue(Files.readString(config).contains("Join: '&a[Player]&b joined the game'"));
		assertEquals("[bar 5s] §aAlex§b joined the game\n§aAlex§b joined the game\n", run("join Alex"));
		assertEquals("[bar 5s] §aAlex§b left the game\n§aAlex§b left the game\n", run("quit Alex"));
		run("join Alex");
		// A kick shows the same text as a quit.
		assertEquals("[bar 5s] §aAlex§b left the game\n§aAlex§b left the game\n", run("kick Alex"));
	}

	@Test
	void reloadTakesTheChangedConfigOnlyForOperators() throws Exception {
		run("join Alex op");
		run("join Carl");
		assertTrue(run("Carl barjoin").contains("[to Carl] §5[BarJoin]§b Author: [ExampleDev]\n"));
		// The file changes on disk only, and the plugin keeps its loaded text until a reload.
		Files.writeString(config, "BarJoin:\n  Join: '&4[Player] is here'\n");
		assertEquals("[to Carl] §5[BarJoin]§b §4You do not have permissions to perform this command.\n", run("Carl barjoin reload"));
		// Dora still gets the old text because Carl's reload was refused. endsWith skips the bar
		// line.
		assertTrue(run("join Dora").endsWith("\n§aDora§b joined the game\n"));
		assertEquals("[to Alex] §5[BarJoin]§b The config has been successfully reloaded.\n", run("Alex barjoin reload"));
		// The console sender is an operator too.
		assertEquals("§5[BarJoin]§b The config has been successfully reloaded.\n", run("barjoin reload"));
		// '&4[Player] is here' becomes §4 plus the bare name, with no colour codes around it.
		assertEquals("[bar 5s] §4Eve is here\n§4Eve is here\n", run("join Eve"));
		Files.delete(config);
	}
}
