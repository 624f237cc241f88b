package org.bukkit.event.block;

/** Stand-in for Bukkit's Action (not the real API). */
public enum Action {
	/**
	 * Only block clicks; Bukkit also has air clicks and PHYSICAL.
	 */
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
