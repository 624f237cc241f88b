/*
 * Checks /editSign usage, open, copy, paste and setline on blocks prepared before each test: block
 * 1 an editable sign, block 2 a sign locked by its [LOCK] line, and block 3 stone. Blocks 4 and 5
 * stay air until a test makes them signs. Locked signs refuse changes unless the player holds
 * advancedsignedit.bypass, and stone is refused by open, copy, paste and setline.
 */
package com.calredor.advancedsignedit.commands;

import static org.junit.jupiter.api.Assertions.*;

import com.calredor.advancedsignedit.PluginTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /editSign, on signs locked by the config.yml entry '[lock]'. */
class SignEditTest extends PluginTest {
	
	@BeforeEach
	void editor() throws Exception {
		run("perm advancedsignedit.cmd.editsign", "look 1", "sign Hello|World||", "look 2", "sign [LOCK]|old||", "look 3", "stone");
	}
	
	@Test
	void usage() throws Exception {
		// An unknown subcommand, with zero to two arguments, gets the same four-line usage as no
		// argument.
		for(String command : new String[]{"/editSign", "/editSign foo", "/editSign foo a", "/editSign foo a b"}){
			String usage = run(command);
			assertEquals(4, usage.split("\n").length, command);
			assertTrue(usage.contains("{\"text\":\"/EditSign setline <Line> <Text>\",\"color\":\"red\",\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/editSign setline <Line> <Text>\"}}"), command);
		}
		// setline with too few arguments suggests its own command, filled in with the line number
		// when one was typed.
		assertTrue(run("/editSign setline").contains("\"value\":\"/EditSign setline <Line> <Text>\""));
		assertTrue(run("/editSign setline 3").contains("\"value\":\"/EditSign setline 3 <Text>\""));
		run("editSign open");
		assertTrue(console().endsWith("You must be a player to execute this command!"));
		// perm toggles, so this removes the permission granted before the test and the player is
		// refused.
		assertEquals("chat: \u00A74[Permissions]\u00A7cYou don't have permissions.", run("perm advancedsignedit.cmd.editsign", "/editSign open"));
	}
	
	@Test
	void open() throws Exception {
		assertEquals("sign editor: Hello|World||\njson: {\"text\":\"\",\"extra\":[{\"text\":\"Open GUI...\"}]}", run("look 1", "/editSign open"));
		assertEquals("json: {\"text\":\"\",\"extra\":[{\"text\":\"\u00A74[Error] \"},{\"text\":\"\u00A7cThis sign is not editable!\"}]}", run("look 2", "/editSign open"));
		// The player still looks at block 2, and bypass lets the locked sign open.
		assertTrue(run("perm advancedsignedit.bypass", "/editSign open").startsWith("sign editor: [LOCK]|old||"));
		assertTrue(run("look 3", "/editSign open").contains("The block is not a sign!"));
		write("config.yml", "Config:\n  SignNotEditable:\n  - '&c[++] Locked'\n");
		// The new entry locks this sign at once, without a reload, though it matches only after
		// its colour code and placeholder are translated and case is ignored. The perm line here
		// takes bypass away again.
		assertTrue(run("perm advancedsignedit.bypass", "look 5", "sign \u00A7c\u2726 LOCKED|||", "/editSign open").contains("This sign is not editable!"));
	}
	
	@Test
	void copyReplacesTheClipboard() throws Exception {
		// The second copy replaces the first, so block 4 later gets sign 1's lines, not those of
		// the locked sign.
		run("look 2", "/editSign copy", "look 1");
		assertTrue(run("/editSign copy").contains("Sign was copyed successfully!"));
		run("look 4", "sign |||", "/editSign paste");
		assertEquals("Block 4: SIGN Hello|World||", host.server.getBlockAt(4).toString());
		assertTrue(run("look 3", "/editSign copy").contains("The block is not a sign!"));
	}
	
	@Test
	void paste() throws Exception {
		assertTrue(run("look 4", "sign |||", "/editSign paste").contains("\u00A74[Error] \"},{\"text\":\"\u00A7cYour clipboard is empty!"));
		assertTrue(run("look 1", "/editSign copy", "look 4", "/editSign paste").endsWith("Sign was pasted successfully!\"}]}"));
		assertEquals("Block 4: SIGN Hello|World||", host.server.getBlockAt(4).toString());
		assertTrue(run("look 2", "/editSign paste").contains("This sign is not editable!"));
		assertEquals("Block 2: SIGN [LOCK]|old||", host.server.getBlockAt(2).toString());
		assertTrue(run("look 3", "/editSign paste").contains("The block is not a sign!"));
		// With bypass, the locked sign takes the clipboard and loses its [LOCK] line.
		run("look 2", "perm advancedsignedit.bypass", "/editSign paste");
		assertEquals("Block 2: SIGN Hello|World||", host.server.getBlockAt(2).toString());
	}
	
	@Test
	void setline() throws Exception {
		// Line numbers count from 1, so 2 writes the second line, after &c becomes a colour code
		// and [x] the block character.
		assertTrue(run("look 1", "/editSign setline 2 &cHello [x] world").contains("Sign was changed successfully!"));
		assertEquals("Block 1: SIGN Hello|\u00A7cHello \u2588 world||", host.server.getBlockAt(1).toString());
		// 0 and 5 lie outside the four lines, and 01 is refused though it would parse as 1.
		for(String number : new String[]{"0", "5", "01", "x"}){
			assertTrue(run("/editSign setline " + number + " a").contains("The number specified is invalid!"), number);
		}
		assertTrue(run("look 2", "/editSign setline 2 new").contains("This sign is not editable!"));
		assertEquals("Block 2: SIGN [LOCK]|old||", host.server.getBlockAt(2).toString());
		assertTrue(run("look 3", "/editSign setline 1 a").contains("The block is not a sign!"));
		// Writing [lock] into a line locks sign 1 itself, so the lock is checked against the
		// sign's current lines.
		run("look 1", "/editSign setline 1 [lock]");
		assertTrue(run("/editSign setline 2 again").contains("This sign is not editable!"));
		// bypass edits block 2 and leaves its [LOCK] line in place.
		run("perm advancedsignedit.bypass", "look 2", "/editSign setline 2 new");
		assertEquals("Block 2: SIGN [LOCK]|new||", host.server.getBlockAt(2).toString());
	}
	
}
