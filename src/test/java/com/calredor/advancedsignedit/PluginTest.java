package com.calredor.advancedsignedit;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ServerConsole;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in from target/classes by its plugin.yml into the stand-in server, as a server does. */
public abstract class PluginTest {
	
	@TempDir
	protected File folder;
	protected ServerConsole host;
	
	/** Runs the console lines and gives what the player received meanwhile, one line each. */
	protected String run(String... lines) throws Exception {
		// Made on first use, so a test may set host itself beforehand, as when MineAPI is left
		// out.
		if(host == null){
			host = new ServerConsole(folder, true, new File("target/classes"));
		}
		// Cleared so the result holds only what these lines caused.
		host.player.received.clear();
		for(String line : lines){
			host.run(line);
		}
		return String.join("\n", host.player.received);
	}
	
	protected String console() {
		return String.join("\n", host.server.getConsoleSender().received);
	}
	
	protected File dataFile(String name) {
		return new File(folder, "plugins/AdvancedSignEdit/" + name);
	}
	
	protected void write(String name, String text) throws Exception {
		// The data folder does not exist before the first enable, so writing before run needs it
		// made.
		dataFile(name).getParentFile().mkdirs();
		Files.writeString(dataFile(name).toPath(), text);
	}
	
}
