// Stand-in for a Minecraft server, not the server: it loads the plugin from plugin.yml and turns
// typed lines into players' actions.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final List<Player> players = new ArrayList<Player>();
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Arrow> arrows = new ArrayList<Arrow>();
	private final Plugin plugin;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println("console " + message);
		}
	};

	/** Reads plugin.yml from the classpath, registers its commands, creates its main class and enables it. */
	public StandInServer() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (String name : declared.keySet()) {
				commands.put(name.toLowerCase(), new PluginCommand());
			}
		}
		plugin = (Plugin) Class.forName((String) description.get("main")).newInstance();
		// Only onEnable is called here; a Bukkit server also calls the plugin's onLoad before
		// enabling it.
		plugin.onEnable();
	}

	public Player join(String name, double x, double y, double z, String... permissions) {
		Player player = new Player(name, new Location(x, y, z), permissions);
		// No PlayerJoinEvent is fired here, unlike a Bukkit server, which fires one for each
		// joining player.
		players.add(player);
		System.out.println(name + " joined the game");
		return player;
	}

	public Player player(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		throw new IllegalArgumentException("no player " + name + " online");
	}

	/** The player, or the console for the name console, types /line. */
	public void command(String name, String line) {
		CommandSender sender = name.equals("console") ? console : player(name);
		String[] words = line.replaceFirst("^/", "").trim().split(" +");
		PluginCommand command = Bukkit.getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/**
	 * The player clicks a slot of the inventory they have open, or past its end of their own inventory
	 * below; returns whether the click was cancelled.
	 */
	public boolean click(String name, int slot) {
		Player player = player(name);
		if (player.getOpenInventory() == null) {
			System.out.println(name + " has no inventory open");
			return false;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
		pluginManager.callEvent(event);
		System.out.println(name + "'s click on slot " + slot + (event.isCancelled() ? " was cancelled" : " was not cancelled"));
		return event.isCancelled();
	}

	/** Puts an unnamed stack of the material in that slot of the player's own inventory. */
	public void give(String name, int slot, Material material, int amount) {
		player(name).getInventory().setItem(slot, new ItemStack(material, amount));
		System.out.println(name + " gets " + amount + " " + material + " in slot " + slot);
	}

	/** Prints the player's own inventory, slot by slot. */
	public void inv(String name) {
		System.out.println(name + "'s " + player(name).getInventory());
	}

	/** The player shoots the first bow in their inventory; returns the arrow's number, 0 without a bow. */
	public int shoot(String name) {
		Player player = player(name);
		for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
			ItemStack bow = player.getInventory().getItem(slot);
			if (bow != null && bow.getType() == Material.BOW) {
				// The arrow never moves, and no arrow is needed or taken from the inventory; on a
				// real server a survival player needs one to shoot.
				Arrow arrow = new Arrow(player.getLocation(), player);
				arrows.add(arrow);
				pluginManager.callEvent(new EntityShootBowEvent(player, bow, arrow));
				System.out.println(name + " shot arrow " + arrows.size());
				return arrows.size();
			}
		}
		System.out.println(name + " has no bow");
		return 0;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Ticks happen only when asked for, whereas a Bukkit server runs about 20 a second on
			// its own.
			scheduler.tick();
		}
	}

	/** The arrow of that number lands at x y z. */
	public void hit(int number, double x, double y, double z) {
		Arrow arrow = arrows.get(number - 1);
		arrow.teleport(new Location(x, y, z));
		System.out.println("arrow " + number + " lands at " + arrow.getLocation());
		pluginManager.callEvent(new ProjectileHitEvent(arrow));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" +", 3);
			String[] rest = w.length > 2 ? w[2].split(" +") : new String[0];
			try {
				if (w[0].equals("join")) {
					server.join(w[1], Double.parseDouble(rest[0]), Double.parseDouble(rest[1]), Double.parseDouble(rest[2]),
							Arrays.copyOfRange(rest, 3, rest.length));
				} else if (w[0].equals("cmd")) {
					server.command(w[1], w[2]);
				} else if (w[0].equals("click")) {
					server.click(w[1], Integer.parseInt(w[2]));
				} else if (w[0].equals("give")) {
					server.give(w[1], Integer.parseInt(rest[0]), Material.valueOf(rest[1]),
							rest.length > 2 ? Integer.parseInt(rest[2]) : 1);
				} else if (w[0].equals("inv")) {
					server.inv(w[1]);
				} else if (w[0].equals("shoot")) {
					server.shoot(w[1]);
				} else if (w[0].equals("tick")) {
					server.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
				} else if (w[0].equals("hit")) {
					server.hit(Integer.parseInt(w[1]), Double.parseDouble(rest[0]), Double.parseDouble(rest[1]),
							Double.parseDouble(rest[2]));
				} else if (!w[0].isEmpty()) {
					System.out.println("unknown action " + w[0] + ": join, cmd, click, give, inv, shoot, tick or hit");
				}
			} catch (RuntimeException e) {
				System.out.println("could not do \"" + line + "\": " + e);
			}
		}
		server.plugin.onDisable();
	}
}
