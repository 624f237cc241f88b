/*
 * Checks enabling and disabling of the plug-in on the ServerConsole test server, with MineAPI
 * present, absent and too old. Two tests rely on PluginTest.run building the host with MineAPI on
 * first use. The other two build the server themselves beforehand, so run and console see that
 * server or none.
 */
package com.calredor.advancedsignedit;

import static org.junit.jupiter.api.Assertions.*;

import com.calredor.mineapi.MineAPI;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.ServerConsole;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;

/** Load, enable and disable. */
class AdvancedSignEditTest extends PluginTest {
	
	@Test
	void enableWritesMissingFilesKeepsOthersAndJoinsCommandsAndListener() throws Exception {
		// Written before the first run, because that call creates the host and enables the
		// plug-in, which must find this file already there.
		write("config.yml", "Config:\n  SignNotEditable: []\n");
		run("perm advancedsignedit.cmd.editsign", "perm sign.edit", "look 1", "sign Hi|||");
		assertTrue(console().contains("AdvancedSignEdit v1.0 was load successful for stand-in server 1.0"));
		assertTrue(console().contains("The plugin was enabled successful!"));
		// The existing config.yml stays exactly as written, while the missing messages.yml is
		// created.
		assertEquals("Config:\n  SignNotEditable: []\n", Files.readString(dataFile("config.yml").toPath()));
		assertTrue(Files.readString(dataFile("messages.yml").toPath()).contains("ClipboardIsEmpty:"));
		assertTrue(run("/editSign copy").contains("Sign was copyed successfully!"));
		// sign.edit was granted above, so a sneaking right-click that reaches the editor for block
		// 1 shows the listener is registered.
		assertTrue(run("sneak", "rightclick").contains("sign editor: Hi|||"));
	}
	
	@Test
	void withoutMineAPIItDisablesItself() throws Exception {
		// Setting host here stops run from building a second host with MineAPI.
		host = new ServerConsole(folder, false, new File("target/classes"));
		assertTrue(console().contains("MineAPI was not enabled, AdvancedSignEdit was disabled!"));
		assertTrue(console().contains("The plugin is forced disabled!"));
		assertFalse(console().contains("The plugin was enabled successful!"));
		// The command stays registered, but PluginCommand refuses it while its plug-in is
		// disabled.
		assertTrue(run("perm advancedsignedit.cmd.editsign", "/editSign").contains("plugin is disabled"));
	}
	
	@Test
	void anOlderMineAPIDisablesIt() throws Exception {
		Server server = new Server(folder);
		Bukkit.setServer(server);
		PluginManager manager = server.getPluginManager();
		manager.enablePlugin(manager.loadPlugin(new MineAPI(), new PluginDescriptionFile(Map.of("name", "MineAPI", "version", "1.9.0"))));
		manager.enablePlugin(manager.loadPlugin(new File("target/classes")));
		// host stays null in this test, so the console lines come from this server.
		String console = String.join("\n", server.getConsoleSender().received);
		assertTrue(console.contains("MineAPI v1.9.0 but you must have MineAPI v2.0.0 or later"));
		assertTrue(console.contains("The plugin is forced disabled!"));
		assertFalse(console.contains("The plugin was enabled successful!"));
	}
	
	@Test
	void disableEmptiesTheClipboard() throws Exception {
		run("perm advancedsignedit.cmd.editsign", "look 1", "sign A|B|C|D", "/editSign copy");
		PluginManager manager = host.server.getPluginManager();
		manager.disablePlugin(manager.getPlugin("AdvancedSignEdit"));
		assertTrue(console().endsWith("The plugin was disabled succesful!"));
		// The same plug-in instance is enabled again, and the copied sign must not survive the
		// disable.
		manager.enablePlugin(manager.getPlugin("AdvancedSignEdit"));
		assertTrue(run("/editSign paste").contains("Your clipboard is empty!"));
	}
	
}
