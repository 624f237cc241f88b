package com.calredor.mineapi;

import java.util.Map;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the MineAPI plug-in (not the real one): a plug-in named MineAPI, version 2.0.0, with its manager. */
public class MineAPI extends JavaPlugin {
	
	public static final PluginDescriptionFile DESCRIPTION = new PluginDescriptionFile(Map.of("name", "MineAPI", "version", "2.0.0"));
	private static final NmsManager nmsManager = new NmsManager();
	
	public static NmsManager getNmsManager() {
		return nmsManager;
	}
	
}
