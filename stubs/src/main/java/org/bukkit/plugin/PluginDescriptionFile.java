package org.bukkit.plugin;

import java.util.Map;
import java.util.Set;

/** Stand-in for Bukkit's PluginDescriptionFile (not the real API): the values of a plug-in's plugin.yml. */
public class PluginDescriptionFile {
	
	private final Map<String, Object> values;
	
	public PluginDescriptionFile(Map<String, Object> values) {
		this.values = values;
	}
	
	public String getName() {
		return (String) values.get("name");
	}
	
	public String getVersion() {
		// A missing version gives "null" here, while Bukkit rejects the file.
		return String.valueOf(values.get("version"));
	}
	
	public String getMain() {
		return (String) values.get("main");
	}
	
	public Set<String> getCommands() {
		Object commands = values.get("commands");
		return commands instanceof Map ? ((Map<String, ?>) commands).keySet() : Set.of();
	}
	
}
