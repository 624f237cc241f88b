/*
 * Runs the plugin's lifecycle: onLoad stores the singleton and server version, onEnable loads the
 * configuration, checks that MineAPI 2 or later is enabled and registers the two commands, and
 * onDisable reports the shutdown. The sign-open listener is registered only when the dependency
 * checks pass. The static prefix, copy cache and console are shared with the command classes
 * through static access.
 */
package com.calredor.advancedsignedit;

import com.calredor.advancedsignedit.commands.AdvancedSignEditCommand;
import com.calredor.advancedsignedit.commands.SignEdit;
import com.calredor.advancedsignedit.configuration.Configuration;
import com.calredor.advancedsignedit.listeners.OpenSignEditListener;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedSignEdit extends JavaPlugin {
	//CACHE
	public static String PREFIX = ChatColor.GRAY + "[" + ChatColor.DARK_AQUA + "Advanced" + ChatColor.GREEN + "Sign" + ChatColor.DARK_GREEN + "Edit" + ChatColor.GRAY + "] " + ChatColor.RESET;
	/**
	 * Holds each player's copied four sign lines, written by copy and read by paste in SignEdit,
	 * and emptied in onDisable.
	 */
	public static HashMap<Player, String[]> copy_cache = new HashMap<Player, String[]>();
	
	/**
	 * Filled only on the first onLoad from the server's version string and then reused in the load
	 * message.
	 */
	private static String version = null;
	private static AdvancedSignEdit instance;
	private static ConsoleCommandSender console = Bukkit.getConsoleSender();
	private static PluginManager plManager;
	
	private boolean error = false;
	
	public void onLoad(){
		instance = this;
		if(version == null){
			version = this.getServer().getVersion();
		}
		console.sendMessage(PREFIX + ChatColor.GREEN + "AdvancedSignEdit v" + this.getDescription().getVersion() + " was load successful for " + version);
	}
	
	
	public void onEnable(){
		//GET PLUGIN MANAGER
		plManager = this.getServer().getPluginManager();
		
		//CONFIGURATION
		Configuration.load(this);
		
		//CHECK DEPENDS
		/* MineAPI */
		if(!plManager.isPluginEnabled("MineAPI")){
			console.sendMessage(PREFIX + ChatColor.RED + " MineAPI was not enabled, AdvancedSignEdit was disabled!");
			// The flag is set before disablePlugin because Bukkit runs onDisable during that call,
			// and onDisable reads this flag to print the forced-disable line.
			error = true;
			plManager.disablePlugin(this);
		}else{
			String version = plManager.getPlugin("MineAPI").getDescription().getVersion();
			// Only the first character is read as the major number, e.g. "2.0.0" gives 2 and
			// passes, while "1.5" gives 1 and disables the plugin.
			int version_int = Integer.valueOf(version.substring(0, 1));
			if(version_int < 2){
				console.sendMessage(PREFIX + ChatColor.RED + " MineAPI v" + version + " but you must have MineAPI v2.0.0 or later, AdvancedSignEdit was disabled!");
				error = true;
				plManager.disablePlugin(this);
			}
		}
		
		//LOAD COMMANDS
		this.getCommand("editSign").setExecutor(new SignEdit(this));
		this.getCommand("AdvancedSignEdit").setExecutor(new AdvancedSignEditCommand());
		
		//LOAD SUCCESSFUL
		if(!error){
			// Skipped when either check failed, so a plugin that was disabled here adds no
			// listener.
			plManager.registerEvents(new OpenSignEditListener(), this);
			console.sendMessage(PREFIX + ChatColor.GREEN + "The plugin was enabled successful!");
		}
	}
	
	
	public void onDisable(){
		if(error){
			console.sendMessage(PREFIX + ChatColor.DARK_RED + "[Error] " + ChatColor.RED + "The plugin is forced disabled!");
		}
		
		//CLEAR HASHMAPS
		copy_cache.clear();
		
		//LOAD DISABLE
		console.sendMessage(PREFIX + ChatColor.RED + "The plugin was disabled succesful!");
	}
	
	
	public static AdvancedSignEdit getInstance(){
		return instance;
	}
	
	
	public static ConsoleCommandSender getConsole() {
		return console;
	}
}
