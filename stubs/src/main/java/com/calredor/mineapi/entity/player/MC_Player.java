package com.calredor.mineapi.entity.player;

import com.calredor.mineapi.ActionBarMessage;
import com.calredor.mineapi.FancyMessage;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

/** Stand-in for MineAPI's MC_Player (not the real one): a Bukkit player with the sign editor and the message kinds. */
public class MC_Player {
	
	private final Player handle;
	
	public MC_Player(Player handle) {
		this.handle = handle;
	}
	
	public Player getHandle() {
		return handle;
	}
	
	public void openSign(Sign sign, boolean update) {
		handle.openSign(sign);
	}
	
	/** Only the returned message's send delivers it. */
	public FancyMessage sendMessage(String text) {
		return new FancyMessage(text);
	}
	
	public void sendActionBarMessage(String text) {
		new ActionBarMessage(text).send(handle);
	}
	
}
