/*
 * Checks that edits to messages.yml take effect without a reload, with colour codes, placeholders,
 * the error prefix and the chat and action-bar flags.
 */
package com.calredor.advancedsignedit.configuration;

import static org.junit.jupiter.api.Assertions.*;

import com.calredor.advancedsignedit.PluginTest;

import org.junit.jupiter.api.Test;

/** messages.yml as it is when a message is sent, with its flags and placeholders. */
class MessagesTest extends PluginTest {
	
	@Test
	void messagesFollowTheFileWithoutReload() throws Exception {
		run("perm advancedsignedit.cmd.editsign", "look 1", "stone");
		write("messages.yml", "Prefix:\n  Error: '&4E: '\nIsNotASign:\n  Message: '&a[++] %player%%newline%<3 [x]'\n  ActionBarMessage: true\n");
		// %player% gives Steve and %newline% a line break. The action bar repeats the text without
		// the error prefix.
		assertEquals("json: {\"text\":\"\",\"extra\":[{\"text\":\"\u00A74E: \"},{\"text\":\"\u00A7a\u2726 Steve\\n\u2764 \u2588\"}]}\nactionbar: \u00A7a\u2726 Steve\n\u2764 \u2588", run("/editSign copy"));
		write("messages.yml", "IsNotASign:\n  Chat: false\n");
		assertEquals("", run("/editSign copy"));
	}
	
}
