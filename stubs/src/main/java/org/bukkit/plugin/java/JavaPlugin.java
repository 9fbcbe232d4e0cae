// Stand-in for Bukkit's plugin base class; its logger prints "[NAME] text".
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;

public abstract class JavaPlugin {
	public interface Logger {
		void info(String text);
	}

	public Logger getLogger() {
		return text -> System.out.println("[" + Bukkit.yml.get("name") + "] " + text);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
