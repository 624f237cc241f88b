/*
 * Builds player-facing message strings from messages.yml. Each getter reads the file from disk
 * again and looks up one key. If the key is absent it uses a built-in default text. It then runs
 * the result through MyStringUtils.replaceVariableAndColor, which applies & color codes, symbol
 * shortcuts and the %player% and %newline% placeholders for the given player. Nothing is cached,
 * so edits to messages.yml take effect on the next call, and callers read the Chat and
 * ActionBarMessage toggles through getConfig.
 */
package com.calredor.advancedsignedit.configuration;

import com.calredor.advancedsignedit.AdvancedSignEdit;
import com.calredor.advancedsignedit.utils.MyStringUtils;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Messages {
	
	/**
	 * Plugin instance whose data folder holds messages.yml.
	 */
	private AdvancedSignEdit main;
	/**
	 * Reassigned by every getter before use, so it carries no state from one call to the next.
	 */
	private File file;
	
	public Messages(AdvancedSignEdit main) {
		this.main = main;
	}
	
	/**
	 * Parses messages.yml again on each call; MyStringUtils reads the per-message Chat and
	 * ActionBarMessage flags from the result, and two getters below read their text from it.
	 */
	public FileConfiguration getConfig() {
		file = new File(main.getDataFolder(), "messages.yml");
		return YamlConfiguration.loadConfiguration(file);
	}
	
	public String getOpenMessage(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		// Example: if OpenGui.Message is absent, the default "Open GUI..." comes back unchanged,
		// since it has no color codes, symbols or placeholders.
		return MyStringUtils.replaceVariableAndColor(config.getString("OpenGui.Message", "Open GUI..."), player);
	}
	
	public String getIsNotASignMessage(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		// Example: the default "&cThe block is not a sign!" comes back with &c turned into
		// Minecraft's section-sign red code, followed by the text.
		return MyStringUtils.replaceVariableAndColor(config.getString("IsNotASign.Message", "&cThe block is not a sign!"), player);
	}
	
	public String getSignNotEditableMessage(Player player) {
		// Goes through getConfig instead of building its own File, but it reads the same
		// messages.yml as the other getters.
		return MyStringUtils.replaceVariableAndColor(getConfig().getString("SignNotEditable.Message", "&cThis sign is not editable!"), player);
	}
	
	public String getInvalidNumberMessage(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		return MyStringUtils.replaceVariableAndColor(config.getString("InvalidNumber.Message", "&cThe number specified is invalid!"), player);
	}
	
	public String getReloadSuccessMessage(Player player) {
		return MyStringUtils.replaceVariableAndColor(getConfig().getString("ReloadSuccess.Message", "&aThe AdvancedSignEdit's configuration was reloaded successful!"), player);
	}
	
	public String getChangeSuccessMessage(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		return MyStringUtils.replaceVariableAndColor(config.getString("ChangeSuccess.Message", "&aSign was changed successfully!"), player);
	}
	
	public String getPasteSuccessMessage(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		return MyStringUtils.replaceVariableAndColor(config.getString("PasteSuccess.Message", "&aSign was pasted successfully!"), player);
	}
	
	public String getCopySuccessMessage(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		return MyStringUtils.replaceVariableAndColor(config.getString("CopySuccess.Message", "&aSign was copyed successfully!"), player);
	}

	public String getClipBoardIsEmptyMessage(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		return MyStringUtils.replaceVariableAndColor(config.getString("ClipboardIsEmpty.Message", "&cYour clipboard is empty!"), player);
	}
	
	/**
	 * The prefix getters return only the leading tag; MyStringUtils sends that tag in chat first
	 * and chains the message text after it with then.
	 */
	public String getPrefixError(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		return MyStringUtils.replaceVariableAndColor(config.getString("Prefix.Error", "&4[Error] "), player);
	}
	
	public String getPrefixPermissions(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		return MyStringUtils.replaceVariableAndColor(config.getString("Prefix.Permissions", "&4[Permissions] "), player);
	}
	
	public String getPrefixUsage(Player player) {
		file = new File(main.getDataFolder(), "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		return MyStringUtils.replaceVariableAndColor(config.getString("Prefix.Usage", "&4[Usage] "), player);
	}
	
}
