package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Bukkit's ConsoleCommandSender (not the real API): prints and keeps what it is sent; it holds every permission. */
public class ConsoleCommandSender implements CommandSender {
	
	public final List<String> received = new ArrayList<String>();
	
	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[Console] " + message);
	}
	
	@Override
	public boolean hasPermission(String name) {
		return true;
	}
	
}
