// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The running server's parts, for plugins. */
public final class Bukkit {
	static StandInServer server;

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(server.players);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(title, size);
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}
}
