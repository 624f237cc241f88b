/*
 * Finds config.yml and messages.yml in the plugin's data folder, copies the bundled defaults there
 * when either is missing, and hands out readers for them. load calls setup first, so both files
 * exist before parsing, and it logs parse failures as warnings instead of throwing them. getConfig
 * parses config.yml from disk on each call, so edits apply without a restart.
 */
package com.calredor.advancedsignedit.configuration;

import com.calredor.advancedsignedit.AdvancedSignEdit;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration {
	
	/**
	 * Shared by the static methods, but setup, load and getConfig each reassign what they use
	 * before reading it, so no call relies on an earlier one.
	 */
	private static File fileConfig, fileMessages;
	
	public static void setup(AdvancedSignEdit pl) {
		fileConfig = new File(pl.getDataFolder(), "config.yml");
		fileMessages = new File(pl.getDataFolder(), "messages.yml");
		if (!fileConfig.exists()) {
			pl.getDataFolder().mkdirs();
			// Passing true would overwrite, but this runs only when the file is absent, so an
			// edited file stays as it is.
			pl.saveResource("config.yml", true);
			AdvancedSignEdit.getConsole().sendMessage(AdvancedSignEdit.PREFIX + ChatColor.GREEN + "The file " + "\"" + ChatColor.DARK_GREEN + "config.yml" + ChatColor.GREEN + "\" was created successful!");
		}
		if(!fileMessages.exists()) {
			pl.saveResource("messages.yml", true);
			AdvancedSignEdit.getConsole().sendMessage(AdvancedSignEdit.PREFIX + ChatColor.GREEN + "The file " + "\"" + ChatColor.DARK_GREEN + "messages.yml" + ChatColor.GREEN + "\" was created successful!");
		}
	}
	
	public static void load(AdvancedSignEdit pl){
		setup(pl);
		YamlConfiguration yamlConfig = new YamlConfiguration();
		
		fileConfig = new File(pl.getDataFolder(),"config.yml");
		fileMessages = new File(pl.getDataFolder(),"messages.yml");
		
		try {
			yamlConfig.load(fileConfig);
			yamlConfig.load(fileMessages);
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
			pl.getLogger().warning("The configuration is not a valid YAML file! Please check it with a tool like http://yaml-online-parser.appspot.com/");
		} catch (IOException e) {
			e.printStackTrace();
			pl.getLogger().warning("I/O error while reading the configuration. Was the file in use?");
		} catch(Exception e){
			e.printStackTrace();
			pl.getLogger().warning("Unhandled exception while reading the configuration!");
		}
	}
	
	public static FileConfiguration getConfig() {
		fileConfig = new File(AdvancedSignEdit.getInstance().getDataFolder(),"config.yml");
		// loadConfiguration builds a new object from the file on each call, so callers see the
		// current disk contents.
		return YamlConfiguration.loadConfiguration(fileConfig);
	}
	
	public static Messages getMessages() {
		return new Messages(AdvancedSignEdit.getInstance());
	}
	
}
