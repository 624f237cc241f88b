package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor (not the real API): the colours that the plug-in names, each
 * written as the section sign and its code.
 */
public enum ChatColor {
	
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), RESET('r');
	
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
	
	/** Turns each altColorChar that stands before a colour or format code into the section sign. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length - 1; i++){
			if(chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) > -1){
				chars[i] = '\u00A7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
	
}
