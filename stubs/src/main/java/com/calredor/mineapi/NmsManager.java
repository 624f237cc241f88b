package com.calredor.mineapi;

import com.calredor.mineapi.entity.player.MC_Player;

import org.bukkit.entity.Player;

/** Stand-in for MineAPI's manager (not the real one): wraps players and makes fancy and action-bar messages. */
public class NmsManager {
	
	public MC_Player getMCPlayer(Player player) {
		return new MC_Player(player);
	}
	
	public FancyMessage getFancyMessage(String text) {
		return new FancyMessage(text);
	}
	
	public ActionBarMessage getActionBarMessage(String text) {
		return new ActionBarMessage(text);
	}
	
}
