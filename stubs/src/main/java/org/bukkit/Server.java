package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for Bukkit's Server (not a real Minecraft server): its plug-ins, its console, the
 * commands of plugin.yml and a row of blocks, one for each x.
 */
public class Server {
	
	/** Commands by lower-case name, registered from the plug-ins' plugin.yml. */
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<Integer, Block> blocks = new HashMap<Integer, Block>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager(this);
	private final File pluginsFolder;
	
	public Server(File folder) {
		pluginsFolder = new File(folder, "plugins");
	}
	
	/**
	 * A fixed string, unlike Bukkit, where it gives the running server's version.
	 */
	public String getVersion() {
		return "stand-in server 1.0";
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
	
	public File getPluginsFolder() {
		return pluginsFolder;
	}
	
	public Block getBlockAt(int x) {
		return blocks.computeIfAbsent(x, Block::new);
	}
	
	/** Runs a typed command line (without its slash): split on spaces, the first word is the label as typed. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null){
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		command.execute(sender, words[0], args);
	}
	
}
