package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Stand-in for Bukkit's FileConfiguration (not the real API): YAML read through SnakeYAML, values
 * found by dotted paths such as "OpenGui.Message".
 */
public class FileConfiguration {
	
	private final Map<Object, Object> values = new LinkedHashMap<Object, Object>();
	
	/** Adds the file's values to those already loaded. */
	public void load(File file) throws IOException, InvalidConfigurationException {
		try {
			Object loaded = new Yaml().load(Files.readString(file.toPath()));
			if(loaded instanceof Map){
				values.putAll((Map<?, ?>) loaded);
			}
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
	}
	
	private Object get(String path) {
		Object value = values;
		for(String key : path.split("\\.")){
			if(!(value instanceof Map)){
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}
	
	public String getString(String path, String def) {
		Object value = get(path);
		return value != null ? value.toString() : def;
	}
	
	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
	
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object found = get(path);
		if(found instanceof List){
			for(Object value : (List<?>) found){
				// Every element is turned into text here, maps and nulls included, unlike Bukkit,
				// which keeps only strings and primitive wrapper values and skips other elements.
				list.add(String.valueOf(value));
			}
		}
		return list;
	}
	
}
