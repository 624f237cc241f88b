/*
 * Checks the listener: a sneaking right-click with sign.edit opens the sign editor, a sneaking
 * break of a sign in creative is cancelled, and quitting clears the clipboard.
 */
package com.calredor.advancedsignedit.listeners;

import static org.junit.jupiter.api.Assertions.*;

import com.calredor.advancedsignedit.PluginTest;

import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Sneak and right-click, sneak and break in creative, quitting. */
class OpenSignEditListenerTest extends PluginTest {
	
	@BeforeEach
	void sign() throws Exception {
		run("look 1", "sign Hello|World||");
	}
	
	@Test
	void sneakRightClickOpensTheEditor() throws Exception {
		assertEquals("", run("sneak", "rightclick"));
		// sneak toggles, so here the player stops sneaking, and the right-click, now with
		// sign.edit, opens nothing.
		assertEquals("", run("sneak", "perm sign.edit", "rightclick"));
		// Sneaking again, the same click opens the editor.
		assertTrue(run("sneak", "rightclick").startsWith("sign editor: Hello|World||\njson: "));
		host.server.getPluginManager().callEvent(new PlayerInteractEvent(host.player, Action.LEFT_CLICK_BLOCK, host.player.target));
		assertEquals("", run());
		// The player is still sneaking with sign.edit, and a [Lock] first line locks the sign.
		assertTrue(run("sign [Lock]|||", "rightclick").contains("This sign is not editable!"));
		assertTrue(run("perm advancedsignedit.bypass", "rightclick").startsWith("sign editor: [Lock]|||"));
	}
	
	@Test
	void sneakingInCreativeDoesNotBreakASign() throws Exception {
		run("perm sign.edit", "gamemode creative", "sneak", "break");
		assertEquals("Block 1: SIGN Hello|World||", host.player.target.toString());
		run("gamemode survival", "break");
		assertEquals("Block 1: AIR", host.player.target.toString());
		// sneak toggles sneaking off again, so the creative break of the new sign goes through.
		run("sign Hello|||", "gamemode creative", "sneak", "break");
		assertEquals("Block 1: AIR", host.player.target.toString());
	}
	
	@Test
	void quittingEmptiesTheClipboard() throws Exception {
		// The same player object stays after quit, so only the clipboard is reset.
		run("perm advancedsignedit.cmd.editsign", "/editSign copy", "quit");
		assertTrue(run("/editSign paste").contains("Your clipboard is empty!"));
	}
	
}
