// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Everything done to a player is printed as a line naming them, and kept in getReceived. */
public class Player extends Entity implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private final Inventory inventory = new Inventory("Inventory", 36);
	private final List<String> received = new ArrayList<String>();
	private final Spigot spigot = new Spigot();
	private Inventory openInventory;

	public Player(String name, Location location, String... permissions) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		receive("chat " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The inventory the player has open, null when none. Not part of the API. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		receive("opens " + inventory);
	}

	public void closeInventory() {
		openInventory = null;
		receive("closes the inventory");
	}

	@Override
	public boolean teleport(Location location) {
		super.teleport(location);
		receive("teleports to " + location);
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("hears " + sound + " at " + location);
	}

	public Spigot spigot() {
		return spigot;
	}

	/** What the player has received, a line each. Not part of the API. */
	public List<String> getReceived() {
		return received;
	}

	private void receive(String line) {
		received.add(line);
		System.out.println(name + " " + line);
	}

	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			receive("sees " + effect + " at " + location + " offset " + offsetX + " " + offsetY + " " + offsetZ
					+ " speed " + speed + " amount " + particleCount);
		}
	}
}
