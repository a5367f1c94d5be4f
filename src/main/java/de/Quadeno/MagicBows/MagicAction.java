/*
 * Hands out named magic bows from a menu inventory and adds effects to the arrows those bows
 * shoot. A click in the menu titled MagicBows is matched on the clicked item's display name,
 * checked against a per-bow permission, and turned into a fresh named bow plus one arrow. When a
 * player shoots, the bow's display name picks a BowType and the arrow is stored in the static
 * arrows map. The repeating task started by onUpdateArrows draws a particle trail for each stored
 * arrow every tick, and onProjectileHit runs the hit effect for explosive and teleport bows and
 * then removes the entry. The map is the only state these methods share, and only onBow adds to
 * it.
 */
package de.Quadeno.MagicBows;

import de.Quadeno.MagicBows.particleeffect.ParticleEffect;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The three handlers run only once an instance is registered as a listener; onUpdateArrows is
 * static and separate, so its task runs only when that method is called.
 */
public class MagicAction implements Listener {
	/**
	 * Runs for every inventory click on the server, so the title test comes first and leaves all
	 * other inventories untouched.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The title is compared ignoring case, color code included, so any inventory with this
		// title counts as the menu. getInventory gives the top inventory of the view, so clicks in
		// the player's own lower inventory also pass this test.
		if (e.getInventory().getName().equalsIgnoreCase("§3MagicBows") == true) {
			// A null current item returns before the cancel below, so such a click is not
			// cancelled.
			if (e.getCurrentItem() == null || e.getCurrentItem().getType() == null)
				return;
			// Cancelling keeps the clicked item in place, so nothing can be taken out of the menu
			// or moved anywhere in this view. It happens before the player and name checks, so
			// unnamed items are held too.
			e.setCancelled(true);
			if (e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				// Items without a display name, such as those in the player's own inventory below
				// the menu, match no action.
				if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName())
					return;
				// Delete Bow only clears and has its own permission, magicbows.clear.
				// Inventory.remove(Material) takes out every stack of that material, so all bows
				// and arrows go, named or not.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cDelete Bow")) {
					if (!p.hasPermission("magicbows.clear")) {
						// When the permission is missing, the menu closes, the message is sent,
						// and nothing in the inventory changes.
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4LoveBow")) {
					if (!p.hasPermission("magicbows.lovebow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					// setItem overwrites slot 9, the slot onBow tops up, so any item held there is
					// replaced by a single arrow.
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is1 = new ItemStack(Material.BOW);
					ItemMeta im1 = is1.getItemMeta();
					im1.setDisplayName("§4LoveBow");
					is1.setItemMeta(im1);
					// addItem puts the bow, which does not stack, into the first free slot. The
					// removals just above free any slots the old bows held.
					p.getInventory().addItem(is1);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eFireBow")) {
					if (!p.hasPermission("magicbows.firebow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is2 = new ItemStack(Material.BOW);
					ItemMeta im2 = is2.getItemMeta();
					im2.setDisplayName("§eFireBow");
					is2.setItemMeta(im2);
					p.getInventory().addItem(is2);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fCloadBow")) {
					if (!p.hasPermission("magicbows.cloadbow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is3 = new ItemStack(Material.BOW);
					ItemMeta im3 = is3.getItemMeta();
					im3.setDisplayName("§fCloadBow");
					is3.setItemMeta(im3);
					p.getInventory().addItem(is3);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFireWorkBow")) {
					if (!p.hasPermission("magicbows.fireworkbow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is4 = new ItemStack(Material.BOW);
					ItemMeta im4 = is4.getItemMeta();
					im4.setDisplayName("§fFireWorkBow");
					is4.setItemMeta(im4);
					p.getInventory().addItem(is4);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fSnowBow")) {
					if (!p.hasPermission("magicbows.snowbow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is5 = new ItemStack(Material.BOW);
					ItemMeta im5 = is5.getItemMeta();
					im5.setDisplayName("§fSnowBow");
					is5.setItemMeta(im5);
					p.getInventory().addItem(is5);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5HappyBow")) {
					if (!p.hasPermission("magicbows.happybow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is6 = new ItemStack(Material.BOW);
					ItemMeta im6 = is6.getItemMeta();
					im6.setDisplayName("§5HappyBow");
					is6.setItemMeta(im6);
					p.getInventory().addItem(is6);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4AngryBow")) {
					if (!p.hasPermission("magicbows.angrybow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is7 = new ItemStack(Material.BOW);
					ItemMeta im7 = is7.getItemMeta();
					im7.setDisplayName("§4AngryBow");
					is7.setItemMeta(im7);
					p.getInventory().addItem(is7);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8SmokeBow")) {
					if (!p.hasPermission("magicbows.smokebow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is8 = new ItemStack(Material.BOW);
					ItemMeta im8 = is8.getItemMeta();
					im8.setDisplayName("§8SmokeBow");
					is8.setItemMeta(im8);
					p.getInventory().addItem(is8);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7MusicBow")) {
					if (!p.hasPermission("magicbows.musicbow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is9 = new ItemStack(Material.BOW);
					ItemMeta im9 = is9.getItemMeta();
					im9.setDisplayName("§7MusicBow");
					is9.setItemMeta(im9);
					p.getInventory().addItem(is9);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2SlimeBow")) {
					if (!p.hasPermission("magicbows.slimebow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is10 = new ItemStack(Material.BOW);
					ItemMeta im10 = is10.getItemMeta();
					im10.setDisplayName("§2SlimeBow");
					is10.setItemMeta(im10);
					p.getInventory().addItem(is10);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSpellBow")) {
					if (!p.hasPermission("magicbows.spellbow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is11 = new ItemStack(Material.BOW);
					ItemMeta im11 = is11.getItemMeta();
					im11.setDisplayName("§cSpellBow");
					is11.setItemMeta(im11);
					p.getInventory().addItem(is11);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5PortalBow")) {
					if (!p.hasPermission("magicbows.portalbow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is12 = new ItemStack(Material.BOW);
					ItemMeta im12 = is12.getItemMeta();
					im12.setDisplayName("§5PortalBow");
					is12.setItemMeta(im12);
					p.getInventory().addItem(is12);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1AquaBow")) {
					if (!p.hasPermission("magicbows.aquabow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack is13 = new ItemStack(Material.BOW);
					ItemMeta im13 = is13.getItemMeta();
					im13.setDisplayName("§1AquaBow");
					is13.setItemMeta(im13);
					p.getInventory().addItem(is13);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4ExplosiveBow")) {
					if (!p.hasPermission("magicbows.explosivebow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack s1 = new ItemStack(Material.BOW);
					ItemMeta sm1 = s1.getItemMeta();
					sm1.setDisplayName("§4ExplosiveBow");
					s1.setItemMeta(sm1);
					p.getInventory().addItem(s1);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5TeleportBow")) {
					if (!p.hasPermission("magicbows.teleportbow")) {
						p.closeInventory();
						p.sendMessage(MagicBows.noPex);
						return;
					}
					p.getInventory().remove(Material.BOW);
					p.getInventory().remove(Material.ARROW);
					p.getInventory().setItem(9, new ItemStack(Material.ARROW));
					ItemStack s2 = new ItemStack(Material.BOW);
					ItemMeta sm2 = s2.getItemMeta();
					sm2.setDisplayName("§5TeleportBow");
					s2.setItemMeta(sm2);
					p.getInventory().addItem(s2);
				}
			}
		}
	}

	/**
	 * Shared by the listener and the static repeating task. Keys are the projectile objects
	 * themselves, and an entry lasts from the shot until the arrow hits or leaves the world.
	 */
	public static HashMap<Projectile, BowType> arrows = new HashMap<Projectile, BowType>();

	/**
	 * The projectile stored here is the key that onProjectileHit and the repeating task later use
	 * to look the arrow up.
	 */
	@EventHandler
	public void onBow(EntityShootBowEvent e) {
		// Only shots by players are handled. Shots by other entities get no refill and no
		// tracking, and the cast on the next line relies on this check.
		if (e.getEntityType() == EntityType.PLAYER) {
			Player p = (Player) e.getEntity();
			// This runs for every bow a player shoots, magic or not, and before any permission
			// check. It fills slot 9 up to a stack of 2 arrows when it is empty or holds fewer, so
			// the shooter never runs out and no other item there is lost. Slot 9 is the first
			// storage slot above the hotbar.
			ItemStack ammo = p.getInventory().getItem(9);
			// Because && binds tighter than ||, the test reads as null, or arrows fewer than 2.
			// Example: 1 arrow becomes a stack of 2, 5 arrows stay 5, and a slot holding any other
			// item is left as is.
			if (ammo == null || ammo.getType() == Material.ARROW && ammo.getAmount() < 2)
				p.getInventory().setItem(9, new ItemStack(Material.ARROW, 2));
			// An ordinary bow has no display name, so it is no magic bow.
			if (!e.getBow().getItemMeta().hasDisplayName())
				return;
			// Each name match stores the projectile with its BowType. All bows share the one
			// permission magicbows.use. Without it the player gets the message, but the shot is
			// not cancelled, so the arrow flies as an ordinary, untracked one.
			if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§4LoveBow")) {
				if (p.hasPermission("magicbows.use")) {
					// getProjectile returns an Entity. The cast to Projectile lets it serve as a
					// key in the Projectile-typed map.
					arrows.put((Projectile) e.getProjectile(), BowType.LOVEBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§4ExplosiveBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.EXPLOSIVEBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§5TeleportBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.TELEPORTBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§eFireBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.FIREBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§fCloadBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.CLOADBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§fFireWorkBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.FIREWORKBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§fSnowBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.SNOWBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§5HappyBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.HAPPYBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§4AngryBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.ANGRYBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§8SmokeBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.SMOKEBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§7MusicBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.MUSICBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§2SlimeBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.SLIMEBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§cSpellBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.SPELLBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§5PortalBow")) {
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.PORTALBOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			} else if (e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§1AquaBow")) {
				// A display name matching none of these tests, such as a renamed plain bow, adds
				// no entry, and its arrow stays ordinary.
				if (p.hasPermission("magicbows.use")) {
					arrows.put((Projectile) e.getProjectile(), BowType.AQUABOW);
				} else {
					p.sendMessage(MagicBows.noPex);
				}
			}
		}
	}

	/**
	 * Runs when any projectile hits something; the type stored for the arrow picks the effect.
	 */
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e) {
		// For an arrow not in the map, get returns null, which equals no BowType. Neither effect
		// then runs, and the remove below does nothing.
		if (e.getEntity() instanceof Arrow) {
			// The explosive effect here is only a launch sound and a smoke burst at the arrow's
			// position, sent to each online player; this code changes no blocks and no health.
			if (arrows.get(e.getEntity()) == BowType.EXPLOSIVEBOW) {
				for (Player online : Bukkit.getOnlinePlayers()) {
					online.playSound(e.getEntity().getLocation(), Sound.FIREWORK_LAUNCH, 1, 1);
					ParticleEffect.SMOKE_NORMAL.display(0.3f, 0.0f, 0.1f, 3.0f, 10, e.getEntity().getLocation(), online);
				}
			}
			if (arrows.get(e.getEntity()) == BowType.TELEPORTBOW) {
				// The shooter may be something other than a player. Then no one is moved, but the
				// entry is still removed below.
				if (e.getEntity().getShooter() instanceof Player) {
					Player p = (Player) e.getEntity().getShooter();
					// Portal particles are drawn for every online player at the shooter's old
					// position, lifted 1 block to about body height. Then the shooter is moved to the
					// arrow once, and particles are drawn again at the new position.
					for (Player online : Bukkit.getOnlinePlayers()) {
						ParticleEffect.PORTAL.display(0.0f, 0.0f, 0.0f, 0.1f, 100, p.getLocation().add(0, 1, 0), online);
					}
					p.teleport(e.getEntity().getLocation());
					for (Player online : Bukkit.getOnlinePlayers()) {
						ParticleEffect.PORTAL.display(0.0f, 0.0f, 0.0f, 0.1f, 100, p.getLocation().add(0, 1, 0), online);
					}
				}
			}
			// Removing the entry on the first hit ends the trail at once: the repeating task stops
			// drawing for this arrow, and an arrow stuck in a block stays out of the map. Without
			// it, the entry would last until the arrow became invalid.
			arrows.remove(e.getEntity());
		}

	}

	/**
	 * Each call schedules one more repeating task, so two calls would draw every trail twice per
	 * tick. MagicBows.getInstance() must return the enabled plugin when this is called, because
	 * the scheduler ties the task to it.
	 */
	@SuppressWarnings("deprecation")
	public static void onUpdateArrows() {
		// A delay of 0 and a period of 1 run the task from the next tick on, once per server tick,
		// which is 20 times a second at full speed. As a sync task it runs on the main thread,
		// like the event handlers, so the plain HashMap is never used from two threads at once.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(MagicBows.getInstance(), new Runnable() {
			@Override
			public void run() {
				// Arrows that left the world without a hit, into the void or with their chunk
				// unloaded, are dropped first. The map is only read in the loop, never changed,
				// so walking keySet is not disturbed during a pass.
				arrows.keySet().removeIf(prj -> !prj.isValid());
				// Explosive and teleport arrows are skipped, so they fly without a trail and show
				// their effect only on hit. Every other type draws its particle at the arrow's
				// current position, once per online player and tick.
				for (Projectile prj : arrows.keySet()) {
					if (arrows.get(prj) == BowType.EXPLOSIVEBOW) {
						continue;
					} else if (arrows.get(prj) == BowType.TELEPORTBOW) {
						continue;
					} else if (arrows.get(prj) == BowType.LOVEBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.HEART.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(), online);
						}
					} else if (arrows.get(prj) == BowType.FIREBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.FLAME.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(), online);
						}
					} else if (arrows.get(prj) == BowType.CLOADBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.CLOUD.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(), online);
						}
					} else if (arrows.get(prj) == BowType.FIREWORKBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.FIREWORKS_SPARK.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(),
									online);
						}
					} else if (arrows.get(prj) == BowType.SNOWBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.SNOW_SHOVEL.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(), online);
						}
					} else if (arrows.get(prj) == BowType.HAPPYBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.VILLAGER_HAPPY.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(),
									online);
						}
					} else if (arrows.get(prj) == BowType.ANGRYBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.VILLAGER_ANGRY.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(),
									online);
						}
					} else if (arrows.get(prj) == BowType.SMOKEBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.SMOKE_LARGE.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(), online);
						}
					} else if (arrows.get(prj) == BowType.MUSICBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.NOTE.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(), online);
						}
					} else if (arrows.get(prj) == BowType.SPELLBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							// A new Random and color are made for each online player on each tick,
							// so every viewer sees a different tint that keeps changing.
							// nextInt(255) yields 0 to 254, so each channel stays below 255.
							// Example: draws of 12, 200 and 80 give blue 12, green 200 and red 80.
							Random r = new Random();
							int blue = r.nextInt(255);
							int green = r.nextInt(255);
							int red = r.nextInt(255);
							ParticleEffect.SPELL_MOB.display(new ParticleEffect.OrdinaryColor(red, green, blue),
									prj.getLocation(), online);
						}
					} else if (arrows.get(prj) == BowType.PORTALBOW) {
						// Portal arrows reuse the same particle the teleport bow shows on hit, but
						// here it follows the arrow in flight.
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.PORTAL.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(), online);
						}
					} else if (arrows.get(prj) == BowType.AQUABOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.WATER_SPLASH.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(), online);
						}
					} else if (arrows.get(prj) == BowType.SLIMEBOW) {
						for (Player online : Bukkit.getOnlinePlayers()) {
							ParticleEffect.SLIME.display(0.0f, 0.0f, 0.0f, 0.1f, 100, prj.getLocation(), online);
						}
					}
				}
			}
		}, 0L, 1L);
	}
}
