package org.bukkit;

import org.bukkit.block.Block;

/** Stand-in for Bukkit's Location (not the real API): the place of one block. */
public class Location {
	
	private final Block block;
	
	public Location(Block block) {
		this.block = block;
	}
	
	public Block getBlock() {
		return block;
	}
	
}
