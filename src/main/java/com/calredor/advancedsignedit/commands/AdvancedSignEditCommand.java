/*
 * Handles /AdvancedSignEdit behind a base permission: with no arguments it shows the version,
 * author and a pointer to help, "help" lists the subcommands, and "reload" reloads the
 * configuration under a second permission. Players get MineAPI fancy messages with suggested
 * commands, and the console gets plain lines with the same text. Any other input sends nothing.
 */
package com.calredor.advancedsignedit.commands;

import com.calredor.advancedsignedit.AdvancedSignEdit;
import com.calredor.advancedsignedit.configuration.Configuration;
import com.calredor.advancedsignedit.utils.MyStringUtils;
import com.calredor.mineapi.MineAPI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdvancedSignEditCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The alias actually typed is compared, so under any other label nothing is sent and the
		// method still returns true.
		if(label.equalsIgnoreCase("AdvancedSignEdit")){
			// Without this permission no subcommand runs and no message is shown.
			if(sender.hasPermission("advancedsignedit.cmd.advancedsignedit")){
				if(args.length == 0){
					//ADVANCEDSIGNEDIT
					sender.sendMessage(ChatColor.DARK_AQUA + "Advanced" + ChatColor.GREEN + "Sign" + ChatColor.DARK_GREEN + "Edit" + ChatColor.GRAY + " v" + AdvancedSignEdit.getInstance().getDescription().getVersion());
					// Fancy messages are sent to a Player, so only players get them, and other
					// senders get the plain lines below.
					if(sender instanceof Player){
						MineAPI.getNmsManager().getFancyMessage("Author: ").color(ChatColor.GRAY).then("PluginMaker").color(ChatColor.GREEN).addHoverMessage(ChatColor.GRAY + "Author: " + ChatColor.GREEN + "PluginMaker" + "\n" + 
								ChatColor.GRAY + "Other plugins:" + "\n" + 
								ChatColor.GRAY + " - " + ChatColor.DARK_AQUA + "MineAPI" + "\n" + 
								ChatColor.GRAY + " - " + ChatColor.DARK_AQUA + "Advanced" + ChatColor.DARK_GREEN +"Motd").send((Player)sender);
						MineAPI.getNmsManager().getFancyMessage("Commands: ").color(ChatColor.GRAY).then("/AdvancedSignEdit help").color(ChatColor.RED).suggestCommand("/AdvancedSignEdit help").send((Player)sender);
					}else{
						sender.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.GREEN + "PluginMaker");
						sender.sendMessage(ChatColor.GRAY + "Commands: " + ChatColor.RED + "/AdvancedSignEdit help");
					}
				}else if(args.length == 1){
					// Matching ignores case, and any other single word, like any input of two or
					// more words, sends nothing.
					if(args[0].equalsIgnoreCase("help")){
						//HELP
						//CONSTRUCT MESSAGE
						sender.sendMessage(ChatColor.DARK_AQUA + "\u2726" + ChatColor.AQUA + " ]================[ " + ChatColor.DARK_AQUA + "Help" + ChatColor.AQUA + " ]================[ " + ChatColor.DARK_AQUA + "\u2726");
						if(sender instanceof Player){
							//SEND FANCY MESSAGE
							Player player = (Player)sender;
							
							//FANCYMESSAGE - /AdvancedSignEdit help
							MineAPI.getNmsManager().getFancyMessage("/AdvancedSignEdit help").color(ChatColor.RED).suggestCommand("/AdvancedSignEdit help").then(" - Shows the help menu.").color(ChatColor.GRAY).send(player);
							
							//FANCYMESSAGE - /AdvancedSignEdit reload
							MineAPI.getNmsManager().getFancyMessage("/AdvancedSignEdit reload").color(ChatColor.RED).suggestCommand("/AdvancedSignEdit reload").then(" - Reload AdvancedSignEdit's config.").color(ChatColor.GRAY).send(player);
							
						}else{
							//SEND NORMAL STRING MESSAGE
							sender.sendMessage(ChatColor.RED + "/AdvancedSignEdit help" + ChatColor.GRAY + " - Shows the help menu.");
							sender.sendMessage(ChatColor.RED + "/AdvancedSignEdit reload" + ChatColor.GRAY + " - Reload AdvancedSignEdit's config.");
						}
						// The closing banner repeats the header so the listing is framed on both
						// sides.
						sender.sendMessage(ChatColor.DARK_AQUA + "\u2726" + ChatColor.AQUA + " ]================[ " + ChatColor.DARK_AQUA + "Help" + ChatColor.AQUA + " ]================[ " + ChatColor.DARK_AQUA + "\u2726");
					}else if(args[0].equalsIgnoreCase("reload")){
						//RELOAD
						if(sender.hasPermission("advancedsignedit.cmd.advancedsignedit.reload")){
							//RELOAD
							Configuration.load(AdvancedSignEdit.getInstance());
							// The success message follows Configuration.load, the same call
							// onEnable makes, so it is only sent once the reload has returned.
							if(sender instanceof Player){
								//RELOAD MESSAGE
								MyStringUtils.sendReloadSuccessMessage((Player)sender);
							}else{
								//RELOAD MESSAGE ALTERNATIVE
								sender.sendMessage(ChatColor.GREEN + "The AdvancedSignEdit's configuration was successful reloaded!");
							}
						}else{
							//DON'T HAVE PERMISSIONS
							if(sender instanceof Player){
								//DON'T HAVE PERMISSIONS MESSAGE
								Player player = (Player)sender;
								// Players get the configured permissions prefix for their own
								// message, while other senders get the text without a prefix.
								player.sendMessage(Configuration.getMessages().getPrefixPermissions(player) + ChatColor.RED + "You don't have permissions!");
							}else{
								//DON'T HAVE PERMISSIONS MESSAGE ALTERNATIVE
								sender.sendMessage(ChatColor.RED + "You don't have permissions!");
							}
						}
					}
				}
			}
		}
		// Always true, so Bukkit never prints the command's usage text, even for input that
		// matched no branch.
		return true;
	}

}
