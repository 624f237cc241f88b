package com.calredor.advancedsignedit.commands;

import com.calredor.advancedsignedit.AdvancedSignEdit;
import com.calredor.advancedsignedit.configuration.Configuration;
import com.calredor.advancedsignedit.utils.MyStringUtils;
import com.calredor.mineapi.MineAPI;
import com.calredor.mineapi.entity.player.MC_Player;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Executor for /editSign with the subcommands open, copy, paste and setline. Only players may use
 * it, and each subcommand acts on the block the player is looking at.
 */
public class SignEdit implements CommandExecutor {

	private AdvancedSignEdit main;
	
	public SignEdit(AdvancedSignEdit main){
		this.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("editSign")){
			if(sender instanceof Player){
				Player player = (Player)sender;
				// Wrapped once here because the GUI opener and several messages take the MineAPI
				// player rather than the Bukkit one.
				MC_Player mc_Player = MineAPI.getNmsManager().getMCPlayer(player);
				if(player.hasPermission("advancedsignedit.cmd.editsign")){
					// Any unrecognised argument count or subcommand falls back to this same
					// four-line usage list.
					if(args.length == 0){
						MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign open").color(ChatColor.RED).suggestCommand("/editSign open").send(player);
						MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign copy").color(ChatColor.RED).suggestCommand("/editSign copy").send(player);
						MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign paste").color(ChatColor.RED).suggestCommand("/editSign paste").send(player);
						MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign setline <Line> <Text>").color(ChatColor.RED).suggestCommand("/editSign setline <Line> <Text>").send(player);
					}else if(args.length == 1){
						if(args[0].equalsIgnoreCase("open")){
							openSignEditor(mc_Player);
						}else if(args[0].equalsIgnoreCase("copy")){
							copySign(player);
						}else if(args[0].equalsIgnoreCase("paste")){
							pasteSign(player);
						}else if(args[0].equalsIgnoreCase("setline")){
							MineAPI.getNmsManager().getFancyMessage("[Usage] ").color(ChatColor.DARK_RED).then(ChatColor.RED + "/EditSign setline <Line> <Text>").suggestCommand("/EditSign setline <Line> <Text>").send(player);
						}else{
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign open").color(ChatColor.RED).suggestCommand("/editSign open").send(player);
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign copy").color(ChatColor.RED).suggestCommand("/editSign copy").send(player);
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign paste").color(ChatColor.RED).suggestCommand("/editSign paste").send(player);
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign setline <Line> <Text>").color(ChatColor.RED).suggestCommand("/editSign setline <Line> <Text>").send(player);
						}
					}else if(args.length == 2){
						if(args[0].equalsIgnoreCase("setline")){
							String line = args[1];
							// The typed line number is kept in the suggested command, so the
							// player only has to add the text.
							MineAPI.getNmsManager().getFancyMessage("[Usage] ").color(ChatColor.DARK_RED).then(ChatColor.RED + "/EditSign setline <Line> <Text>").suggestCommand("/EditSign setline " + line + " <Text>").send(player);
						}else{
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign open").color(ChatColor.RED).suggestCommand("/editSign open").send(player);
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign copy").color(ChatColor.RED).suggestCommand("/editSign copy").send(player);
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign paste").color(ChatColor.RED).suggestCommand("/editSign paste").send(player);
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign setline <Line> <Text>").color(ChatColor.RED).suggestCommand("/editSign setline <Line> <Text>").send(player);
						}
					}else if(args.length >= 3){
						if(args[0].equalsIgnoreCase("setline")){
							//CONSTRUCT TEXT
							String text = "";
							// Every word after the line number is joined with one space between,
							// e.g. "setline 2 Hello world" gives "Hello world".
							for(int i = 2; i < args.length; i++){
								text += (i == 2 ? "" : " ") + args[i];
							}
							
							//EDIT THE SIGN BLOCK
							Location loc = player.getTargetBlock(null, 0).getLocation();
							if(player.getTargetBlock(null, 0).getState() instanceof Sign){
								// Only the exact strings "1" to "4" pass. Inputs like "01", "5" or
								// "x" get the invalid-number message, so parseInt below cannot
								// throw.
								if(args[1].equals("1") || args[1].equals("2") || args[1].equals("3") || args[1].equals("4")){
									Sign sign = (Sign)loc.getBlock().getState();
									// With bypass, or on a sign that is not blocked, the line is
									// written. The one-based line number becomes the zero-based
									// index, e.g. "4" writes line 3.
									if(player.hasPermission("advancedsignedit.bypass") || !isSignNotEditable(sign)){
										/* EDIT THE LINE IF PLAYER HAVE PERMISSIONS */
										sign.setLine(Integer.parseInt(args[1]) - 1, MyStringUtils.replaceSymbolsAndColor(text));
										// A Sign from getState is a snapshot, and update writes
										// the change back to the block in the world.
										sign.update();
										MyStringUtils.sendChangeSuccessMessage(player);
									}else{
										/* ELSE, HE DOESN'T HAVE PERMISSIONS AND THE SIGN IS IN THE BLOCKED SIGNS IN CONFIG */
										MyStringUtils.sendSignNotEditableMessage(mc_Player);
									}
								}else{
									//INVALID NUMBER
									MyStringUtils.sendInvalidNumberMessage(player);
								}
							}else{
								//NOT A SIGN
								MyStringUtils.sendIsNotASignMessage(player);
							}
						}else{
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign open").color(ChatColor.RED).suggestCommand("/editSign open").send(player);
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign copy").color(ChatColor.RED).suggestCommand("/editSign copy").send(player);
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign paste").color(ChatColor.RED).suggestCommand("/editSign paste").send(player);
							MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign setline <Line> <Text>").color(ChatColor.RED).suggestCommand("/editSign setline <Line> <Text>").send(player);
						}
					}else{
						MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign open").color(ChatColor.RED).suggestCommand("/editSign open").send(player);
						MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign copy").color(ChatColor.RED).suggestCommand("/editSign copy").send(player);
						MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign paste").color(ChatColor.RED).suggestCommand("/editSign paste").send(player);
						MineAPI.getNmsManager().getFancyMessage(Configuration.getMessages().getPrefixUsage(player)).then("/EditSign setline <Line> <Text>").color(ChatColor.RED).suggestCommand("/editSign setline <Line> <Text>").send(player);
					}
				}else{
					player.sendMessage(ChatColor.DARK_RED + "[Permissions]" + ChatColor.RED + "You don't have permissions.");
				}
			}else{
				sender.sendMessage(AdvancedSignEdit.PREFIX + ChatColor.RED + "You must be a player to execute this command!");
			}
			// True for editSign whatever happened; false only when this executor receives another
			// label.
			return true;
		}
		return false;
	}
	
	/**
	 * This method is called to copy the current sign which the player is looking.
	 * @param player - (The player who the command is executed)
	 */
	private void copySign(Player player){
		//GET THE LOOKING BLOCK
		Block block = player.getTargetBlock(null, 0);
		
		//CHECK IF THE PLAYER IS LOOKING A BLOCK
		if(block != null){
			//CHECK IF THE BLOCK IS A SIGN
			if(block.getState() instanceof Sign){
				//GET LINES
				String[] lines = ((Sign)block.getState()).getLines();
				
				//CACHE LINES
				if(AdvancedSignEdit.copy_cache.containsKey(player)){
					// Overwrites the player's earlier copy, so only the latest copied sign is
					// kept.
					AdvancedSignEdit.copy_cache.remove(player);
					AdvancedSignEdit.copy_cache.put(player, lines);
				}else{
					AdvancedSignEdit.copy_cache.put(player, lines);
				}
				
				//SIGN COPIED MESSAGE
				MyStringUtils.sendSignCopyMessage(MineAPI.getNmsManager().getMCPlayer(player));
			}else{
				//NOT A SIGN MESSAGE
				MyStringUtils.sendIsNotASignMessage(player);
			}
		}
	}
	
	/**
	 * This method is called to paste the current sign's lines data stored in the clipboard cache.
	 * @param player - (The player who the command is executed)
	 */
	private void pasteSign(Player player){
		//GET TARGET BLOCK
		Block block = player.getTargetBlock(null, 0);
		
		//CHECK IF THE TARGET BLOCK ISN'T NULL
		if(block != null){
			//CHECK IF THE BLOCK IS A SIGN
			if(block.getState() instanceof Sign){
				//CHECK IF THE PLAYERS HAS A CLIPBOARD CACHE
				if(AdvancedSignEdit.copy_cache.containsKey(player)){
					// Paste needs a sign target and an earlier copy. Without a copy the player is
					// told the clipboard is empty.
					Sign sign = (Sign) block.getState();
					
					//GET CLIPBOARD CACHE DATA
					String[] lines = AdvancedSignEdit.copy_cache.get(player);
					
					//COPY LINES TO THE TARGET SIGN
					if(!player.hasPermission("advancedsignedit.bypass")){
						// Players without bypass are refused when the target's first line is on
						// the blocked list.
						if(isSignNotEditable(sign)){
							MyStringUtils.sendSignNotEditableMessage(MineAPI.getNmsManager().getMCPlayer(player));
						}else{
							// Each null cached line is written as an empty string, so all four
							// lines are always set.
							if(lines[0] != null){
								sign.setLine(0, lines[0]);
							}else{
								sign.setLine(0, "");
							}
							if(lines[1] != null){
								sign.setLine(1, lines[1]);
							}else{
								sign.setLine(1, "");
							}
							if(lines[2] != null){
								sign.setLine(2, lines[2]);
							}else{
								sign.setLine(2, "");
							}
							if(lines[3] != null){
								sign.setLine(3, lines[3]);
							}else{
								sign.setLine(3, "");
							}
							sign.update();
							
							//SIGN PASTED MESSAGE
							MyStringUtils.sendSignPasteMessage(MineAPI.getNmsManager().getMCPlayer(player));
						}
					}else{
						if(lines[0] != null){
							sign.setLine(0, lines[0]);
						}else{
							sign.setLine(0, "");
						}
						if(lines[1] != null){
							sign.setLine(1, lines[1]);
						}else{
							sign.setLine(1, "");
						}
						if(lines[2] != null){
							sign.setLine(2, lines[2]);
						}else{
							sign.setLine(2, "");
						}
						if(lines[3] != null){
							sign.setLine(3, lines[3]);
						}else{
							sign.setLine(3, "");
						}
						// Without update the pasted lines would stay on the snapshot and never
						// reach the block.
						sign.update();
						
						//SIGN PASTED MESSAGE
						MyStringUtils.sendSignPasteMessage(MineAPI.getNmsManager().getMCPlayer(player));
					}
				}else{
					//THE CLIPBOARD CACHE IS EMPTY
					MyStringUtils.sendClipboardIsEmptyMessage(MineAPI.getNmsManager().getMCPlayer(player));
				}
			}else{
				//NOT A SIGN MESSAGE
				MyStringUtils.sendIsNotASignMessage(player);
			}
		}
	}
	
	/**
	 * This method is called to open the sign editor's GUI (simple interface).
	 * @param player - (The MC_Player object of the player who the command is executed)
	 */
	private void openSignEditor(MC_Player player){
		Block block = player.getHandle().getTargetBlock(null, 0);
		
		if(block.getState() instanceof Sign){
			Sign sign = (Sign)block.getState();
			// Bypass opens the editor even on signs whose first line is blocked.
			if(!player.getHandle().hasPermission("advancedsignedit.bypass")){
				if(isSignNotEditable(sign)){
					//NOT EDITABLE MESSAGE
					MyStringUtils.sendSignNotEditableMessage(player);
				}else{
					player.openSign(sign, true);
					MyStringUtils.sendOpenGUIMessage(player);
				}
			}else{
				player.openSign(sign, true);
				MyStringUtils.sendOpenGUIMessage(player);
			}
		}else{
			//NOT A SIGN MESSAGE
			MyStringUtils.sendIsNotASignMessage(player.getHandle());
		}
	}
	
	/**
	 * True when the sign's first line matches any configured blocked entry after translation,
	 * case-insensitively. An empty or missing list gives false. The list is read on every call, so
	 * a reload applies at once.
	 */
	private boolean isSignNotEditable(Sign sign){
		FileConfiguration config = Configuration.getConfig();
		List<String> signs = config.getStringList("Config.SignNotEditable");
		for(String line : signs){
			line = MyStringUtils.replaceSymbolsAndColor(line);
			if(sign.getLine(0).equalsIgnoreCase(line)){
				return true;
			}
		}
		return false;
	}

}
