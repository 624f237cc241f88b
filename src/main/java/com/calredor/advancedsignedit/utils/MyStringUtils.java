/*
 * Formats configured text and sends the plugin's notifications. replaceSymbolsAndColor turns &
 * color codes and three text shortcuts into display characters, and replaceVariableAndColor also
 * fills in the %newline% and %player% placeholders. Each send method checks two booleans under its
 * message key in messages.yml, Chat (default true) and ActionBarMessage (default false), and sends
 * the text built by Messages to chat, to the action bar, to both or to neither. Error notices put
 * Prefix.Error in front of the text in chat only. Methods taking an MC_Player look up text with
 * the Bukkit player from getHandle.
 */
package com.calredor.advancedsignedit.utils;

import com.calredor.advancedsignedit.configuration.Configuration;
import com.calredor.mineapi.MineAPI;
import com.calredor.mineapi.entity.player.MC_Player;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MyStringUtils {
        
    /**
     * Colors and symbols are applied first and placeholders after, so a player name is inserted as
     * it is and never translated. Example: "&aHi %player%" for a player named Steve gives the
     * green code followed by "Hi Steve".
     */
    public static String replaceVariableAndColor(String input, Player player) {
		return replaceSymbolsAndColor(input).replace("%newline%", "\n").replace("%player%", player.getName());
	}
    
    public static String replaceSymbolsAndColor(String input) {
		// Only an & followed by a valid color or format code is converted, and other & characters
		// stay. The shortcut replacements then run in order, so "[x][x] <3" becomes "██ ❤".
		return ChatColor.translateAlternateColorCodes('&', input).replace("[++]", "✦").replace("[x]", "█").replace("<3", "❤");
	}
    
    public static void sendChangeSuccessMessage(Player player) {
		// Each Configuration.getMessages call creates a new Messages whose lookups read
		// messages.yml again, so the toggles and text match the file at the moment of sending.
		if (Configuration.getMessages().getConfig().getBoolean("ChangeSuccess.Chat", true) == true) {
			MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getChangeSuccessMessage(player)).send(player);
		}
		// The two flags are checked separately: with both on, the same text goes to chat and to
		// the action bar; with both off, nothing is sent.
		if (Configuration.getMessages().getConfig().getBoolean("ChangeSuccess.ActionBarMessage", false) == true) {
			MineAPI.getNmsManager().getActionBarMessage(Configuration.getMessages().getChangeSuccessMessage(player)).send(player);
		}
	}
	
	public static void sendSignCopyMessage(MC_Player player) {
		if (Configuration.getMessages().getConfig().getBoolean("CopySuccess.Chat", true) == true) {
			// sendMessage on the MC_Player returns an object whose send delivers the text to the
			// Bukkit player from getHandle.
			player.sendMessage(Configuration.getMessages().getCopySuccessMessage(player.getHandle())).send(player.getHandle());
		}
		if (Configuration.getMessages().getConfig().getBoolean("CopySuccess.ActionBarMessage", false) == true) {
			player.sendActionBarMessage(Configuration.getMessages().getCopySuccessMessage(player.getHandle()));
		}
	}
	
	public static void sendSignPasteMessage(MC_Player player) {
		if (Configuration.getMessages().getConfig().getBoolean("PasteSuccess.Chat", true) == true) {
			player.sendMessage(Configuration.getMessages().getPasteSuccessMessage(player.getHandle())).send(player.getHandle());
		}
		if (Configuration.getMessages().getConfig().getBoolean("PasteSuccess.ActionBarMessage", false) == true) {
			player.sendActionBarMessage(Configuration.getMessages().getPasteSuccessMessage(player.getHandle()));
		}
	}
    
    public static void sendReloadSuccessMessage(Player player) {
		if (Configuration.getMessages().getConfig().getBoolean("ReloadSuccess.Chat", true) == true) {
			MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getReloadSuccessMessage(player)).send(player);
		}
		if (Configuration.getMessages().getConfig().getBoolean("ReloadSuccess.ActionBarMessage", false) == true) {
			MineAPI.getNmsManager().getActionBarMessage(Configuration.getMessages().getReloadSuccessMessage(player)).send(player);
		}
	}
	
	/**
	 * OpenSignEditListener calls this right after it opens the editor, both on the normal path and
	 * on the bypass path.
	 */
	public static void sendOpenGUIMessage(MC_Player player) {
		if (Configuration.getMessages().getConfig().getBoolean("OpenGui.Chat", true) == true) {
			player.sendMessage(Configuration.getMessages().getOpenMessage(player.getHandle())).send(player.getHandle());
		}
		if (Configuration.getMessages().getConfig().getBoolean("OpenGui.ActionBarMessage", false) == true) {
			player.sendActionBarMessage(Configuration.getMessages().getOpenMessage(player.getHandle()));
		}
	}
	
	public static void sendIsNotASignMessage(Player player) {
		if (Configuration.getMessages().getConfig().getBoolean("IsNotASign.Chat", true) == true) {
			// In chat, Prefix.Error and the message are joined with then; the action bar form
			// below carries only the message text, without the prefix.
			MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixError(player)).then(Configuration.getMessages().getIsNotASignMessage(player)).send(player);
		}
		if (Configuration.getMessages().getConfig().getBoolean("IsNotASign.ActionBarMessage", false) == true) {
			MineAPI.getNmsManager().getActionBarMessage(Configuration.getMessages().getIsNotASignMessage(player)).send(player);
		}
	}
	
	public static void sendSignNotEditableMessage(MC_Player player) {
		if (Configuration.getMessages().getConfig().getBoolean("SignNotEditable.Chat", true) == true) {
			// The prefix and the text are looked up through two separate Messages objects, each
			// reading messages.yml on its own.
			player.sendMessage(Configuration.getMessages().getPrefixError(player.getHandle())).then(Configuration.getMessages().getSignNotEditableMessage(player.getHandle())).send(player.getHandle());
		}
		if (Configuration.getMessages().getConfig().getBoolean("SignNotEditable.ActionBarMessage", false) == true) {
			player.sendActionBarMessage(Configuration.getMessages().getSignNotEditableMessage(player.getHandle()));
		}
	}
	
	public static void sendClipboardIsEmptyMessage(MC_Player player) {
		if (Configuration.getMessages().getConfig().getBoolean("ClipboardIsEmpty.Chat", true) == true) {
	        player.sendMessage(Configuration.getMessages().getPrefixError(player.getHandle())).then(Configuration.getMessages().getClipBoardIsEmptyMessage(player.getHandle())).send(player.getHandle());
		}
		if (Configuration.getMessages().getConfig().getBoolean("ClipboardIsEmpty.ActionBarMessage", false) == true) {
			player.sendActionBarMessage(Configuration.getMessages().getClipBoardIsEmptyMessage(player.getHandle()));
		}
	}
	
	/**
	 * Follows the same pattern as the other error notices: prefixed in chat and plain in the
	 * action bar, each under its own toggle.
	 */
	public static void sendInvalidNumberMessage(Player player) {
		if (Configuration.getMessages().getConfig().getBoolean("InvalidNumber.Chat", true) == true) {
			MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixError(player)).then(Configuration.getMessages().getInvalidNumberMessage(player)).send(player);
		}
		if (Configuration.getMessages().getConfig().getBoolean("InvalidNumber.ActionBarMessage", false) == true) {
			MineAPI.getNmsManager().getActionBarMessage(Configuration.getMessages().getInvalidNumberMessage(player)).send(player);
		}
	}

}
