/*
 * Checks /AdvancedSignEdit with no argument, with help and with reload. The player sends them
 * through a leading slash and gets JSON parts, while the console sends them without one and gets
 * plain lines.
 */
package com.calredor.advancedsignedit.commands;

import static org.junit.jupiter.api.Assertions.*;

import com.calredor.advancedsignedit.PluginTest;

import org.junit.jupiter.api.Test;

/** /AdvancedSignEdit, its help and reload, for a player and for the console. */
class AdvancedSignEditCommandTest extends PluginTest {
	
	@Test
	void info() throws Exception {
		// Without the command's permission the player receives nothing at all.
		assertEquals("", run("/AdvancedSignEdit"));
		String info = run("perm advancedsignedit.cmd.advancedsignedit", "/AdvancedSignEdit");
		assertTrue(info.startsWith("chat: \u00A73Advanced\u00A7aSign\u00A72Edit\u00A77 v1.0\njson: "));
		assertTrue(info.contains("{\"text\":\"PluginMaker\",\"color\":\"green\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"\u00A77Author: \u00A7aPluginMaker\\n"));
		assertTrue(info.contains("{\"text\":\"/AdvancedSignEdit help\",\"color\":\"red\",\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/AdvancedSignEdit help\"}}"));
		// From the console the same info arrives as plain lines, ending with the help command.
		run("AdvancedSignEdit");
		assertTrue(console().endsWith("\u00A77 v1.0\n\u00A77Author: \u00A7aPluginMaker\n\u00A77Commands: \u00A7c/AdvancedSignEdit help"));
	}
	
	@Test
	void help() throws Exception {
		String help = run("perm advancedsignedit.cmd.advancedsignedit", "/AdvancedSignEdit help");
		assertEquals(4, help.split("\n").length);
		assertTrue(help.contains("\"value\":\"/AdvancedSignEdit reload\"}},{\"text\":\" - Reload AdvancedSignEdit's config.\""));
		// Upper-case HELP still reaches help, so the subcommand is matched ignoring case.
		run("AdvancedSignEdit HELP");
		assertTrue(console().contains("\u00A7c/AdvancedSignEdit reload\u00A77 - Reload AdvancedSignEdit's config."));
	}
	
	@Test
	void reload() throws Exception {
		// The command's own permission does not cover reload, which needs its own node.
		String denied = run("perm advancedsignedit.cmd.advancedsignedit", "/AdvancedSignEdit reload");
		assertEquals("chat: \u00A74[Permissions] \u00A7cYou don't have permissions!", denied);
		// Reload recreates a deleted config.yml.
		dataFile("config.yml").delete();
		String reloaded = run("perm advancedsignedit.cmd.advancedsignedit.reload", "/AdvancedSignEdit reload");
		assertTrue(dataFile("config.yml").exists());
		assertTrue(reloaded.contains("The AdvancedSignEdit's configuration was reloaded successful!"));
		// The console's reload reply is worded differently from the player's.
		run("AdvancedSignEdit reload");
		assertTrue(console().endsWith("The AdvancedSignEdit's configuration was successful reloaded!"));
	}
	
}
