// Stand-in for Bukkit's colours: the console shows none, so each is empty.
package org.bukkit;

public class ChatColor {
	public static final String GREEN = "", LIGHT_PURPLE = "", YELLOW = "", WHITE = "";
}
