package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's Player (not a real client): its granted permission nodes, sneaking, game
 * mode and the block it looks at; it prints and keeps, in order, all that it receives.
 */
public class Player implements CommandSender {
	
	private final String name;
	public final Set<String> permissions = new HashSet<String>();
	/** Each entry is "channel: text", the channel being chat, json, actionbar or sign editor. */
	public final List<String> received = new ArrayList<String>();
	public Block target;
	public boolean sneaking;
	public GameMode gameMode = GameMode.SURVIVAL;
	
	public Player(String name, Block target) {
		this.name = name;
		this.target = target;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
	
	public boolean isSneaking() {
		return sneaking;
	}
	
	public GameMode getGameMode() {
		return gameMode;
	}
	
	/**
	 * Ignores both arguments, unlike Bukkit, which traces the player's line of sight.
	 */
	public Block getTargetBlock(Set<?> transparent, int maxDistance) {
		return target;
	}
	
	public void openSign(Sign sign) {
		receive("sign editor", String.join("|", sign.getLines()));
	}
	
	@Override
	public void sendMessage(String message) {
		receive("chat", message);
	}
	
	public void receive(String channel, String text) {
		received.add(channel + ": " + text);
		System.out.println("[" + name + " " + channel + "] " + text);
	}
	
}
