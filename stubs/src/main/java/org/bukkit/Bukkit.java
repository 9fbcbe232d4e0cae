// Stand-in for Bukkit and its server: main runs the plugin on console lines (see the README).
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	// plugin.yml's keys; under commands, "/COMMAND" and "/COMMAND.KEY"
	public static final Map<String, String> yml = new LinkedHashMap<>();
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final List<Listener> listeners = new ArrayList<>();
	static final Bukkit server = new Bukkit();

	public static Bukkit getServer() {
		return server;
	}

	public static Bukkit getPluginManager() {
		return server;
	}

	public Iterable<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void broadcastMessage(String text) {
		for (Player p : players.values()) {
			p.sendMessage(text);
		}
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which registers the listener under that
	 * plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		String cmd = null;
		for (String line : new String(Bukkit.class.getResourceAsStream("/plugin.yml").readAllBytes()).split("\n")) {
			String[] kv = line.trim().split(":\\s*", 2);
			yml.put(line.startsWith("    ") ? cmd + "." + kv[0] : line.startsWith("  ") ? cmd = "/" + kv[0] : kv[0], kv[1]);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (String arg : args) {
			String[] w = arg.split(" ");
			String label = w[1].substring(1);
			CommandSender sender = w[0].equals("console") ? text -> System.out.println("[console] " + text) : players.get(w[0]);
			if (w[0].equals("join")) {
				players.put(w[1], new Player(w[1], List.of(w).subList(2, w.length)));
			} else if (w[1].equals("click")) {
				Entity target = players.containsKey(w[2]) ? players.get(w[2]) : new Entity() {};
				for (var l : listeners) {
					for (var m : l.getClass().getMethods()) {
						// Every annotated method gets the interact event whatever its parameter
						// type, unlike Bukkit, which matches handlers to the event type.
						if (m.isAnnotationPresent(EventHandler.class)) {
							m.invoke(l, new PlayerInteractEntityEvent((Player) sender, target));
						}
					}
				}
			} else if (yml.containsKey(w[1]) && !((CommandExecutor) plugin).onCommand(sender, new Command(label), label,
					Arrays.copyOfRange(w, 2, w.length))) {
				sender.sendMessage(yml.get(w[1] + ".usage").replace("<command>", label));
			}
		}
		plugin.onDisable();
	}
}
