/*
 * A Bukkit plugin that lets staff with the staff.dadmin permission switch an admin mode and a
 * separate invisibility on and off. Commands add the sender to and remove them from two shared
 * collections: vanished tracks who is hidden, and admin tracks who can open another player's
 * inventory by right-clicking them. Entering admin mode hides the sender from players without the
 * permission, sets creative mode and broadcasts a leave message. Leaving undoes each of these
 * steps. The vis and invis commands change only the hidden state.
 */
package me.jalviro.admin;

import java.util.ArrayList;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Admin extends JavaPlugin implements CommandExecutor, Listener {

	// list vanished
	ArrayList<Player> vanished = new ArrayList<Player>();
	/**
	 * Players in admin mode. Only the admin command adds or removes members.
	 */
	HashSet<Player> admin = new HashSet<Player>();

	@Override
	public void onEnable() {
		getLogger().info("-------------------------");
		getLogger().info("turning on your plugin :)");
		getLogger().info("-------------------------");
		// register events
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		getLogger().info("--------------------------");
		getLogger().info("turning off your plugin :)");
		getLogger().info("--------------------------");
	}

	@EventHandler
	public void InventorySee(PlayerInteractEntityEvent e) {

		// Clicks on non-player entities are ignored, so r is always a Player below.
		if (!(e.getRightClicked() instanceof Player)) {
			return;
		}

		Player r = (Player) e.getRightClicked();
		Player p = e.getPlayer();

		// player inventory that we are watching
		Player user = p.getServer().getPlayer(r.getName());

		// For players not in admin mode, the click is left unchanged because the event is not
		// cancelled.
		if (admin.contains(p)) {

			p.openInventory(user.getInventory());

		}

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		// Console senders get false.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("admin") && p.hasPermission("staff.dadmin")) {

			// A player hidden through invis is already in vanished, so running admin next takes
			// the leave branch below.
			if (!vanished.contains(p)) {
				// go through all online players
				for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
					// Holders of the permission keep seeing the hidden player.
					if (!pl.hasPermission("staff.dadmin")) {
						pl.hidePlayer(p);
					}
				}
				vanished.add(p);
				admin.add(p);
				p.setGameMode(GameMode.CREATIVE);
				p.sendMessage(ChatColor.WHITE + "You entered the ADMIN mode");
				p.sendMessage(ChatColor.LIGHT_PURPLE + "you are now invisible to players");
				// This imitates a normal quit message, so other players see the admin as gone.
				Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + p.getDisplayName() + " left the game");
				return true;
			}

			// The player is shown to every online player, including those who never had them
			// hidden.
			for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				pl.showPlayer(p);
			}
			vanished.remove(p);
			admin.remove(p);
			p.setGameMode(GameMode.SURVIVAL);
			p.sendMessage(ChatColor.WHITE + "You left the ADMIN mode");
			p.sendMessage(ChatColor.GREEN + "Now you are visible to players");
			Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + p.getDisplayName() + " joined the game");
			return true;
		}
		// Unlike leaving admin mode, this keeps admin membership and the game mode unchanged.
		if (cmd.getName().equalsIgnoreCase("vis")) {
			if (vanished.contains(p)) {
				for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
					if (!pl.hasPermission("staff.dadmin")) {
						pl.showPlayer(p);
					}
				}
			}
			if (!vanished.contains(p)) {
				if (p.hasPermission("staff.dadmin")) {
					p.sendMessage("You are still visible");
				}
			}
			if (vanished.contains(p)) {
				vanished.remove(p);
				p.sendMessage(ChatColor.GREEN + "You are now visible to players");
				return true;

			}
		}
		if (cmd.getName().equalsIgnoreCase("invis") && p.hasPermission("staff.dadmin")) {
			if (!vanished.contains(p)) {
				for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
					if (!pl.hasPermission("staff.dadmin")) {
						pl.hidePlayer(p);
					}
				}
			}
			if (vanished.contains(p)) {
				p.sendMessage("You are still invisible");
				return true;
			}
			if (!vanished.contains(p)) {

				vanished.add(p);

				p.sendMessage(ChatColor.LIGHT_PURPLE + "You are invisible to players");
				return true;
			}
			p.sendMessage("You don't have permission.");
		}

		// Bukkit treats false as a usage failure. This line is reached when the sender lacks the
		// permission for admin or invis, or runs vis while not hidden.
		return false;

	}
}
