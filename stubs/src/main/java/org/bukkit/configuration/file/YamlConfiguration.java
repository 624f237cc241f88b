package org.bukkit.configuration.file;

import java.io.File;

/** Stand-in for Bukkit's YamlConfiguration (not the real API). */
public class YamlConfiguration extends FileConfiguration {
	
	/** A missing file or bad YAML gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (Exception e) {
			return new YamlConfiguration();
		}
		return config;
	}
	
}
