// Stand-in for a Bukkit player; what they are shown prints as "[NAME] text".
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public record Player(String getName, List<String> permissions) implements Entity, CommandSender {
	public String getDisplayName() {
		return getName;
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String text) {
		System.out.println("[" + getName + "] " + text);
	}

	/**
	 * Only prints a line and hides nothing, unlike Bukkit, where the other player really becomes
	 * hidden.
	 */
	public void hidePlayer(Player other) {
		sendMessage("cannot see " + other.getName);
	}

	public void showPlayer(Player other) {
		sendMessage("can see " + other.getName);
	}

	public void setGameMode(GameMode mode) {
		sendMessage("game mode " + mode);
	}

	// the player stands for their inventory
	public Player getInventory() {
		return this;
	}

	public void openInventory(Player inventory) {
		sendMessage("opens the inventory of " + inventory.getName);
	}
}
