package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's PluginCommand (not the real API): a command of plugin.yml, run by its executor while its plug-in is enabled. */
public class PluginCommand extends Command {
	
	private final JavaPlugin owner;
	private CommandExecutor executor;
	
	public PluginCommand(JavaPlugin owner) {
		this.owner = owner;
	}
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit throws this as a CommandException instead.
		if(!owner.isEnabled()){
			sender.sendMessage("Cannot execute command '" + label + "' in plugin " + owner.getDescription().getName() + " - plugin is disabled.");
			return true;
		}
		return executor.onCommand(sender, this, label, args);
	}
	
}
