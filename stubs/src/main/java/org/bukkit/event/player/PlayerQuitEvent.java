package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerQuitEvent (not the real API). */
public class PlayerQuitEvent {
	
	private final Player player;
	
	/**
	 * No quit message here, unlike Bukkit.
	 */
	public PlayerQuitEvent(Player player) {
		this.player = player;
	}
	
	public Player getPlayer() {
		return player;
	}
	
}
