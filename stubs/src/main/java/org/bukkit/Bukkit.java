// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.UUID;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {
	static PluginManager pluginManager;
	static ServicesManager servicesManager;

	public static OfflinePlayer getOfflinePlayer(UUID id) {
		return () -> id;
	}

	public static PluginManager getPluginManager() {
		// Null unless set within this package; Bukkit returns the server's manager.
		return pluginManager;
	}

	public static ServicesManager getServicesManager() {
		return servicesManager;
	}
}
