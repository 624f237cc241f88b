package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for Bukkit's JavaPlugin (not the real API): a plug-in with its server, plugin.yml,
 * commands and data folder plugins/&lt;name&gt;.
 */
public abstract class JavaPlugin {
	
	private Server server;
	private PluginDescriptionFile description;
	private boolean enabled;
	
	public void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}
	
	public void onLoad() {
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	/** Calls onEnable or onDisable when the state changes. */
	public void setEnabled(boolean enabled) {
		if(this.enabled != enabled){
			this.enabled = enabled;
			if(enabled){
				onEnable();
			}else{
				onDisable();
			}
		}
	}
	
	public Server getServer() {
		return server;
	}
	
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
	public PluginCommand getCommand(String name) {
		// This returns another plug-in's command too, where Bukkit gives null.
		return server.commands.get(name.toLowerCase());
	}
	
	public File getDataFolder() {
		return new File(server.getPluginsFolder(), description.getName());
	}
	
	/** Copies the file bundled in the plug-in's jar into its data folder. */
	public void saveResource(String name, boolean replace) {
		File file = new File(getDataFolder(), name);
		if(file.exists() && !replace){
			return;
		}
		file.getParentFile().mkdirs();
		// A missing resource fails in Files.copy, while Bukkit throws IllegalArgumentException.
		try(InputStream in = getClass().getClassLoader().getResourceAsStream(name)){
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}
	
}
