/*
 * Captures standard output, runs the stubbed server once on a fixed script of joins, commands and
 * clicks before any test, and then checks the printed lines. inOrder looks for the expected lines
 * as whole lines, in the given order, while the other checks forbid a line or count the matches.
 */
package me.jalviro.admin;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

public class AdminTest {
	static ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void run() throws Exception {
		// Output must be redirected before Bukkit.main runs so that every printed line lands in
		// the shared buffer the tests read.
		System.setOut(new PrintStream(out));
		Bukkit.main(new String[] { "join ann staff.dadmin", "join bob", "join cat staff.dadmin", "ann /admin",
				"ann click bob", "ann click pig", "ann /vis", "ann /admin", "ann /admin", "ann click bob",
				"cat /invis", "cat /invis", "cat /vis", "cat /vis", "cat click bob", "console /admin", "bob /admin", "bob /invis" });
	}

	static void inOrder(String... lines) {
		int at = 0;
		for (String line : lines) {
			// Each search starts where the previous line matched, so the lines must occur in this
			// order, and the added newline makes each match end at a line break.
			at = out.toString().indexOf(line + "\n", at);
			assertTrue(line, at >= 0);
		}
	}

	@Test
	public void enablesThenDisables() {
		// The script runs between onEnable and onDisable, so bob's last usage line must fall
		// between the two log lines.
		inOrder("[Admin] turning on your plugin :)", "[bob] /invis", "[Admin] turning off your plugin :)");
	}

	@Test
	public void adminToggles() {
		inOrder("[bob] cannot see ann", "[ann] game mode CREATIVE", "[ann] You entered the ADMIN mode",
				"[bob] ann left the game", "[ann] opens the inventory of bob", "[cat] can see ann",
				"[ann] game mode SURVIVAL", "[bob] ann joined the game");
		assertFalse(out.toString().contains("[cat] cannot see ann"));
		// Two pieces after the split means the phrase occurs exactly once in all the output.
		assertEquals(2, out.toString().split("opens the inventory").length);
	}

	@Test
	public void invisAndVis() {
		inOrder("[bob] cannot see cat", "[cat] You are still invisible", "[bob] can see cat",
				"[cat] You are still visible");
		assertFalse(out.toString().contains("[ann] cannot see cat"));
	}

	@Test
	public void usage() {
		// Being one string, these three usage lines must be adjacent in the output.
		inOrder("[console] /admin\n[bob] /admin\n[bob] /invis");
	}
}
