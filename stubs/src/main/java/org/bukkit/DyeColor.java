// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit;

public enum DyeColor {
	LIGHT_BLUE((byte) 3);

	private final byte data;

	DyeColor(byte data) {
		this.data = data;
	}

	/** The data value of wool, glass and panes of this colour. */
	@Deprecated
	public byte getData() {
		return data;
	}
}
