// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit;

public class Location implements Cloneable {
	private double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(x, y, z);
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
