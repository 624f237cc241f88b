package org.bukkit.block;

/** Stand-in for Bukkit's BlockState (not the real API): a snapshot of a block. */
public class BlockState {
	
	protected final Block block;
	
	public BlockState(Block block) {
		this.block = block;
	}
	
}
