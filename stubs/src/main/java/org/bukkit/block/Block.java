package org.bukkit.block;

import org.bukkit.Location;

/**
 * Stand-in for Bukkit's Block (not the real API): a block of the stand-in server's row, AIR, STONE
 * or SIGN with its four lines.
 */
public class Block {
	
	private final int x;
	public String type = "AIR";
	public String[] lines;
	
	public Block(int x) {
		this.x = x;
	}
	
	public Location getLocation() {
		return new Location(this);
	}
	
	/** A snapshot: a sign's lines are copied, and only Sign.update() writes them back. */
	public BlockState getState() {
		return type.equals("SIGN") ? new Sign(this) : new BlockState(this);
	}
	
	@Override
	public String toString() {
		return "Block " + x + ": " + type + (type.equals("SIGN") ? " " + String.join("|", lines) : "");
	}
	
}
