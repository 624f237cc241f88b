package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

/**
 * Stand-in for Bukkit's Bukkit class (not the real API): the static door to the server that the
 * host sets.
 */
public class Bukkit {
	
	private static Server server;
	
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
	
	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
	
}
