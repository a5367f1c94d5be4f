// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit.command;

/** A command declared under commands: in plugin.yml. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
