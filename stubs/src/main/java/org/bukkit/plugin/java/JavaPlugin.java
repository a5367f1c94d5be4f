// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	/** The command declared under commands: in plugin.yml, null when it is not declared. */
	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}
