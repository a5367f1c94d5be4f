package de.Quadeno.MagicBows.particleeffect;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The particles MagicAction draws. Each constant names the Effect it is shown as, and each particle
 * goes to each player through player.spigot().playEffect of the Spigot 1.8 API.
 */
public enum ParticleEffect {
	SMOKE_NORMAL(Effect.PARTICLE_SMOKE), PORTAL(Effect.PORTAL), HEART(Effect.HEART), FLAME(Effect.FLAME),
	CLOUD(Effect.CLOUD), FIREWORKS_SPARK(Effect.FIREWORKS_SPARK), SNOW_SHOVEL(Effect.SNOW_SHOVEL),
	VILLAGER_HAPPY(Effect.HAPPY_VILLAGER), VILLAGER_ANGRY(Effect.VILLAGER_THUNDERCLOUD),
	SMOKE_LARGE(Effect.LARGE_SMOKE), NOTE(Effect.NOTE), SPELL_MOB(Effect.POTION_SWIRL),
	WATER_SPLASH(Effect.SPLASH), SLIME(Effect.SLIME);

	/** The radius passed on with each particle, in blocks. */
	private static final int RADIUS = 64;

	private final Effect effect;

	ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Player... players) {
		for (Player player : players) {
			player.spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, RADIUS);
		}
	}

	/**
	 * Shows one particle in the colour. The client takes a coloured particle's colour from its
	 * offsets, each channel from 0 to 1, when the amount is 0.
	 */
	public void display(OrdinaryColor color, Location center, Player... players) {
		display(color.red / 255F, color.green / 255F, color.blue / 255F, 1, 0, center, players);
	}

	public static final class OrdinaryColor {
		private final int red;
		private final int green;
		private final int blue;

		public OrdinaryColor(int red, int green, int blue) {
			this.red = red;
			this.green = green;
			this.blue = blue;
		}
	}
}
