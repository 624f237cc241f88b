package com.calredor.mineapi;

import org.bukkit.entity.Player;

/** Stand-in for MineAPI's action-bar message (not the real one). */
public class ActionBarMessage {
	
	private final String text;
	
	public ActionBarMessage(String text) {
		this.text = text;
	}
	
	public void send(Player player) {
		player.receive("actionbar", text);
	}
	
}
