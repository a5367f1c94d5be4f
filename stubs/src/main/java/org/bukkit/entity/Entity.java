// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final EntityType type;
	private Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	/** The stand-in's world neither kills nor unloads an entity, so each stays valid. */
	public boolean isValid() {
		return true;
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}
}
