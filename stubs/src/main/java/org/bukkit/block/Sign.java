package org.bukkit.block;

/** Stand-in for Bukkit's Sign (not the real API): a snapshot of a sign's four lines. */
public class Sign extends BlockState {
	
	private final String[] lines;
	
	public Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}
	
	public String getLine(int index) {
		return lines[index];
	}
	
	public void setLine(int index, String line) {
		lines[index] = line;
	}
	
	public String[] getLines() {
		return lines;
	}
	
	/** Writes the snapshot's lines back to the block. */
	public boolean update() {
		block.lines = lines.clone();
		return true;
	}
	
}
