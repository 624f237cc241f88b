/*
 * Opens the sign editor when a player with sign.edit sneaks and right-clicks a sign. Signs are
 * protected from being broken by sneaking creative players with that permission. A player's copy
 * clipboard entry is dropped when they quit. Players without advancedsignedit.bypass have the
 * sign's first line checked against the Config.SignNotEditable list in config.yml, and a match
 * sends the not-editable message instead of opening the editor.
 */
package com.calredor.advancedsignedit.listeners;

import com.calredor.advancedsignedit.AdvancedSignEdit;
import com.calredor.advancedsignedit.configuration.Configuration;
import com.calredor.advancedsignedit.utils.MyStringUtils;
import com.calredor.mineapi.MineAPI;
import com.calredor.mineapi.entity.player.MC_Player;

import org.bukkit.GameMode;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class OpenSignEditListener implements Listener{
	
	@EventHandler
	public void onPlayerClickOnSign(PlayerInteractEvent e) {
		Action action = e.getAction();
		MC_Player player = MineAPI.getNmsManager().getMCPlayer(e.getPlayer());
		// Only right-clicks on a block get past this check, so getClickedBlock below returns a
		// block.
		if(!action.equals(Action.RIGHT_CLICK_BLOCK)) {
			return;
		}
		if(!player.getHandle().hasPermission("sign.edit")) {
			return;
		}
		if(e.getClickedBlock().getState() instanceof Sign) {
			if(!player.getHandle().isSneaking()) {
				return;
			}
			Sign sign = (Sign) e.getClickedBlock().getState();
			if(!player.getHandle().hasPermission("advancedsignedit.bypass")) {
				FileConfiguration config = Configuration.getConfig();
				// A sign is locked when its first line matches one of the configured entries
				boolean editable = true;
				for(String line : config.getStringList("Config.SignNotEditable")) {
					// List entries get the same color and symbol translation as displayed text, so
					// an entry "&cLocked" matches a sign whose first line shows a red "Locked";
					// equalsIgnoreCase also ignores case.
					line = MyStringUtils.replaceSymbolsAndColor(line);
					if(sign.getLine(0).equalsIgnoreCase(line)) {
						editable = false;
						break;
					}
				}
				if(editable) {
					// The list in config.yml is read again on every click, so edits to it apply at
					// once.
					player.openSign(sign, true);
					MyStringUtils.sendOpenGUIMessage(player);
				} else {
					MyStringUtils.sendSignNotEditableMessage(player);
				}
			} else {
				player.openSign(sign, true);
			    MyStringUtils.sendOpenGUIMessage(player);
			}
		}
	}
	
	@EventHandler
	public void onPlayerBreakSign(BlockBreakEvent e) {
		Player player = e.getPlayer();
		if(!player.hasPermission("sign.edit")) {
			return;
		}
		if(e.getBlock().getState() instanceof Sign) {
			if(!player.isSneaking()) {
				return;
			}
			// The break is cancelled only for sneaking creative players with sign.edit; anyone
			// else breaks signs normally.
			if(player.getGameMode() != GameMode.CREATIVE) {
				return;
			}
		    e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		// The clipboard map is keyed by the Player object, so the entry for the leaving player is
		// removed here.
		if(AdvancedSignEdit.copy_cache.containsKey(e.getPlayer())) {
			AdvancedSignEdit.copy_cache.remove(e.getPlayer());
		}
	}
	
}
