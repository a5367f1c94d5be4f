// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit;

public enum Effect {
	PARTICLE_SMOKE, PORTAL, HEART, FLAME, CLOUD, FIREWORKS_SPARK, SNOW_SHOVEL, HAPPY_VILLAGER,
	VILLAGER_THUNDERCLOUD, LARGE_SMOKE, NOTE, POTION_SWIRL, SPLASH, SLIME
}
