package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginManager (not the real API): loads a plug-in from its jar or classes
 * folder by its plugin.yml, enables and disables plug-ins, and calls the listeners' @EventHandler
 * methods with the events of their parameter's type.
 */
public class PluginManager {
	
	private final Server server;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	
	public PluginManager(Server server) {
		this.server = server;
	}
	
	/** The plug-in's own classes and files come from its jar first, as on a server, so each load starts afresh. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized(getClassLoadingLock(name)){
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
			
			@Override
			public URL getResource(String name) {
				URL url = findResource(name);
				return url != null ? url : super.getResource(name);
			}
		};
		PluginDescriptionFile description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			description = new PluginDescriptionFile(new Yaml().load(in));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		return loadPlugin(plugin, description);
	}
	
	/** Registers the plug-in and its commands, then calls onLoad. */
	public JavaPlugin loadPlugin(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(server, description);
		plugins.put(description.getName(), plugin);
		for(String command : description.getCommands()){
			server.commands.put(command.toLowerCase(), new PluginCommand(plugin));
		}
		plugin.onLoad();
		return plugin;
	}
	
	public void enablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(true);
	}
	
	public void disablePlugin(JavaPlugin plugin) {
		// Its handlers stay registered and still get events, unlike Bukkit.
		plugin.setEnabled(false);
	}
	
	public void disablePlugins() {
		for(JavaPlugin plugin : plugins.values()){
			disablePlugin(plugin);
		}
	}
	
	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}
	
	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name) && plugins.get(name).isEnabled();
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods count here, while Bukkit also finds private ones.
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class)){
				handlers.add(new Object[]{listener, method});
			}
		}
	}
	
	public void callEvent(Object event) throws Exception {
		// Handlers run in registration order with no priorities, and a handler's exception
		// propagates where Bukkit logs it.
		for(Object[] handler : handlers){
			Method method = (Method) handler[1];
			if(method.getParameterTypes()[0].isInstance(event)){
				method.invoke(handler[0], event);
			}
		}
	}
	
}
