package org.bukkit;

import com.calredor.mineapi.MineAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;

/**
 * The stand-in server's console (not a real server), the start of the stubs jar: sets up the server
 * in the working directory, enables the MineAPI stand-in, loads and enables each plug-in jar named,
 * joins one player and reads lines from standard input until "stop" or its end.
 */
public class ServerConsole {
	
	public final Server server;
	public final Player player;
	
	public ServerConsole(File folder, boolean mineAPI, File... plugins) throws Exception {
		server = new Server(folder);
		Bukkit.setServer(server);
		PluginManager manager = server.getPluginManager();
		if(mineAPI){
			manager.enablePlugin(manager.loadPlugin(new MineAPI(), MineAPI.DESCRIPTION));
		}
		for(File plugin : plugins){
			manager.enablePlugin(manager.loadPlugin(plugin));
		}
		player = new Player("Steve", server.getBlockAt(0));
		System.out.println("Steve joined the game, looking at block 0.");
	}
	
	public static void main(String[] args) throws Exception {
		ServerConsole console = new ServerConsole(new File("."), true, Arrays.stream(args).map(File::new).toArray(File[]::new));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		boolean running = true;
		while(running && (line = in.readLine()) != null){
			try {
				running = console.run(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		console.server.getPluginManager().disablePlugins();
	}
	
	/** Runs one line: a verb of the host, "/" and a command of the player, or else a command of the console; false for "stop". */
	public boolean run(String line) throws Exception {
		String[] words = line.split(" ", 2);
		String arg = words.length > 1 ? words[1] : "";
		Block block = player.target;
		switch(words[0]){
			case "stop":
				return false;
			case "look":
				player.target = server.getBlockAt(Integer.parseInt(arg));
				break;
			case "sign":
				block.type = "SIGN";
				block.lines = Arrays.copyOf(arg.split("\\|", -1), 4);
				Arrays.setAll(block.lines, i -> block.lines[i] == null ? "" : block.lines[i]);
				break;
			case "stone":
				block.type = "STONE";
				break;
			case "show":
				System.out.println(block);
				break;
			case "perm":
				if(!player.permissions.remove(arg)){
					player.permissions.add(arg);
				}
				System.out.println("Permissions: " + player.permissions);
				break;
			case "sneak":
				player.sneaking = !player.sneaking;
				System.out.println("Sneaking: " + player.sneaking);
				break;
			case "gamemode":
				player.gameMode = GameMode.valueOf(arg.toUpperCase());
				break;
			case "rightclick":
				server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
				break;
			case "break":
				BlockBreakEvent event = new BlockBreakEvent(block, player);
				server.getPluginManager().callEvent(event);
				if(!event.isCancelled()){
					block.type = "AIR";
				}
				System.out.println(event.isCancelled() ? "The break was cancelled." : "The block was broken.");
				break;
			case "quit":
				server.getPluginManager().callEvent(new PlayerQuitEvent(player));
				System.out.println("Steve left the game and joined again.");
				break;
			default:
				server.dispatchCommand(line.startsWith("/") ? player : server.getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
		}
		return true;
	}
	
}
