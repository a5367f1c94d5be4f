/*
 * Each test builds a new StandInServer, which enables the plugin. The test then plays joins,
 * commands, menu clicks, shots, ticks and arrow hits against it. It checks the lines each Player
 * records in getReceived, an inventory's toString and the static MagicAction.arrows map. Because
 * that map is static and each construction replaces Bukkit.server, enable empties the map and
 * builds a fresh server before every test. System.err points at log, where PluginManager.callEvent
 * prints a handler's exception, so an empty log shows that no handler threw.
 */
package de.Quadeno.MagicBows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the plugin as the stand-in server loads it from plugin.yml. */
public class MagicBowsTest {
	/**
	 * The exact line a player records for MagicBows.noPex, since Player.sendMessage prefixes "chat
	 * ".
	 */
	private static final String NO_PERMISSION = "chat " + MagicBows.noPex;
	private static final PrintStream STDERR = System.err;
	/** What the stand-in logs, such as a handler's exception. */
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void enable() throws Exception {
		// The map is static, so without this the arrows tagged in one test would still be in it
		// for the next.
		MagicAction.arrows.clear();
		// Redirected before the server is built, so anything logged while enabling also lands in
		// log; autoflush keeps log current for the asserts.
		System.setErr(new PrintStream(log, true));
		server = new StandInServer();
	}

	@After
	public void restoreStderr() {
		System.setErr(STDERR);
	}

	/**
	 * Joins at x, 64, 0 with a BOW named bow in slot 0 and ten arrows in slot 5; a null bow leaves
	 * the display name unset, as for Bob in shotsAreTaggedOnlyWithTheUsePermission.
	 */
	private Player join(String name, double x, String bow, String... permissions) {
		Player player = server.join(name, x, 64, 0, permissions);
		ItemStack item = new ItemStack(Material.BOW);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(bow);
		item.setItemMeta(meta);
		player.getInventory().setItem(0, item);
		player.getInventory().setItem(5, new ItemStack(Material.ARROW, 10));
		return player;
	}

	private static String last(Player player) {
		// Throws IndexOutOfBoundsException when the player has received nothing.
		return player.getReceived().get(player.getReceived().size() - 1);
	}

	@Test
	public void commandOpensTheMenuOnlyWithPermission() {
		Player steve = server.join("Steve", 0, 64, 0, "magicbows.use");
		Player alex = server.join("Alex", 0, 64, 0);
		// The console's reply goes only to standard output, so nothing checks it; Alex, without
		// magicbows.use, gets just the refusal and no menu, and Steve receives nothing from the
		// others' commands.
		server.command("console", "magicbows");
		server.command("Alex", "magicbows");
		assertNull(alex.getOpenInventory());
		assertEquals(Arrays.asList(NO_PERMISSION), alex.getReceived());
		assertTrue(steve.getReceived().isEmpty());

		server.command("Steve", "magicbows");
		Inventory menu = steve.getOpenInventory();
		assertEquals("§3MagicBows", menu.getName());
		// 27 slots, three rows of nine; " " marks a light blue filler pane, slot 13 is the BARRIER
		// that deletes bows, and ExplosiveBow is listed at both 21 and 23.
		String[] names = { " ", "§4LoveBow", "§eFireBow", "§fCloadBow", "§fFireWorkBow", "§fSnowBow", "§5HappyBow",
				"§4AngryBow", " ", "§8SmokeBow", " ", " ", " ", "§cDelete Bow", " ", " ", " ", "§7MusicBow", " ",
				"§2SlimeBow", "§cSpellBow", "§4ExplosiveBow", "§5TeleportBow", "§4ExplosiveBow", "§5PortalBow",
				"§1AquaBow", " " };
		assertEquals(names.length, menu.getSize());
		for (int slot = 0; slot < names.length; slot++) {
			ItemStack item = menu.getItem(slot);
			assertEquals(names[slot], item.getItemMeta().getDisplayName());
			if (names[slot].equals(" ")) {
				assertEquals(Material.STAINED_GLASS_PANE, item.getType());
				assertEquals(DyeColor.LIGHT_BLUE.getData(), item.getDurability());
			} else {
				assertEquals(slot == 13 ? Material.BARRIER : Material.BOW, item.getType());
			}
		}
	}

	@Test
	public void pickingABowNeedsItsPermissionAndReplacesBowsAndArrows() {
		Player steve = join("Steve", 0, "§8SmokeBow", "magicbows.use", "magicbows.lovebow");
		server.command("Steve", "magicbows");
		// Slot 1 is LoveBow, whose permission Steve holds: his SmokeBow and the ten arrows in slot
		// 5 give way to a LoveBow in slot 0 and a single arrow in slot 9.
		assertTrue(server.click("Steve", 1));
		assertNull(steve.getInventory().getItem(5));
		assertEquals("ARROW", steve.getInventory().getItem(9).toString());
		assertEquals("BOW \"§4LoveBow\"", steve.getInventory().getItem(0).toString());
		// Snapshot used below to show that refused or empty clicks change nothing.
		String held = steve.getInventory().toString();

		// Slot 0 is a filler pane, so the click is cancelled but gives nothing.
		assertTrue(server.click("Steve", 0));
		assertEquals(held, steve.getInventory().toString());
		// FireBow, without its permission: the menu closes and the refusal is sent.
		assertTrue(server.click("Steve", 2));
		assertNull(steve.getOpenInventory());
		assertEquals(NO_PERMISSION, last(steve));
		assertEquals(held, steve.getInventory().toString());

		server.command("Steve", "magicbows");
		// Slot 36 lies past the 27-slot menu, so getCurrentItem reads slot 9 of Steve's own
		// inventory, the arrow; the click is still cancelled, and the empty log shows the handler
		// did not throw on it.
		assertTrue(server.click("Steve", 36));
		assertEquals(held, steve.getInventory().toString());
		assertEquals("", log.toString());

		// An inventory that has only the menu's title and empty slots: its click is expected to go
		// through uncancelled.
		steve.openInventory(Bukkit.createInventory(null, 27, "§3MagicBows"));
		assertFalse(server.click("Steve", 0));
	}

	@Test
	public void deleteBowNeedsTheClearPermission() {
		Player steve = join("Steve", 0, "§4LoveBow", "magicbows.use");
		Player alex = join("Alex", 0, "§4LoveBow", "magicbows.use", "magicbows.clear");
		String held = steve.getInventory().toString();
		server.command("Steve", "magicbows");
		server.command("Alex", "magicbows");
		// Both click the BARRIER in slot 13; only Alex holds magicbows.clear, so Steve is refused
		// with his inventory intact, while Alex's inventory ends with every slot empty and prints
		// just its title.
		server.click("Steve", 13);
		server.click("Alex", 13);
		assertNull(steve.getOpenInventory());
		assertEquals(NO_PERMISSION, last(steve));
		assertEquals(held, steve.getInventory().toString());
		assertEquals("Inventory", alex.getInventory().toString());
	}

	@Test
	public void shotsAreTaggedOnlyWithTheUsePermission() {
		Player steve = join("Steve", 0, "§4LoveBow", "magicbows.use");
		Player alex = join("Alex", 0, "§4LoveBow");
		join("Bob", 0, null, "magicbows.use");
		alex.getInventory().setItem(9, new ItemStack(Material.BARRIER));
		// Only Steve's shot is tagged, so the map holds one LOVEBOW; Alex, without magicbows.use,
		// is refused and keeps the BARRIER in slot 9, and Bob's unnamed bow tags nothing and
		// throws nothing.
		server.shoot("Steve");
		server.shoot("Alex");
		server.shoot("Bob");
		assertEquals("[LOVEBOW]", MagicAction.arrows.values().toString());
		assertEquals("ARROW x2", steve.getInventory().getItem(9).toString());
		assertEquals("BARRIER", alex.getInventory().getItem(9).toString());
		assertEquals(NO_PERMISSION, last(alex));
		assertEquals("", log.toString());
	}

	@Test
	public void taggedArrowsDrawTheirTrailToEveryoneEachTick() {
		List<Player> players = Arrays.asList(join("Steve", 0, "§4LoveBow", "magicbows.use"),
				join("Alex", 100, "§cSpellBow", "magicbows.use"), join("Bob", 200, "§4ExplosiveBow", "magicbows.use"),
				join("Cy", 300, "§5TeleportBow", "magicbows.use"));
		for (Player player : players) {
			server.shoot(player.getName());
		}
		// Two ticks: per tick each player should see one HEART at Steve's arrow and one
		// POTION_SWIRL at Alex's, four lines in all, so the ExplosiveBow and TeleportBow arrows
		// draw nothing in flight.
		server.tick(2);
		String heart = "sees HEART at 0.0 64.0 0.0 offset 0.0 0.0 0.0 speed 0.1 amount 100";
		// ParticleEffect.display(OrdinaryColor) turns the offsets into colour channels scaled to
		// 0..1, with speed 1 and amount 0; the pattern requires each offset to start with "0.".
		String spell = "sees POTION_SWIRL at 100.0 64.0 0.0 offset 0\\.\\d+ 0\\.\\d+ 0\\.\\d+ speed 1.0 amount 0";
		for (Player player : players) {
			List<String> seen = player.getReceived();
			assertEquals(4, seen.size());
			assertEquals(2, Collections.frequency(seen, heart));
			assertEquals(2, seen.stream().filter(line -> line.matches(spell)).count());
		}
	}

	@Test
	public void explosiveArrowsPopWhereTheyLand() {
		Player steve = join("Steve", 0, "§4ExplosiveBow", "magicbows.use");
		Player alex = server.join("Alex", 100, 64, 0);
		// shoot returns 1 for Steve's arrow, and hit lands that arrow at 10 64 10.
		server.hit(server.shoot("Steve"), 10, 64, 10);
		String sound = "hears FIREWORK_LAUNCH at 10.0 64.0 10.0";
		String smoke = "sees PARTICLE_SMOKE at 10.0 64.0 10.0 offset 0.3 0.0 0.1 speed 3.0 amount 10";
		// Alex has no bow and no permissions, yet he gets the same two lines as the shooter, and
		// the landed arrow leaves MagicAction.arrows.
		assertEquals(Arrays.asList(sound, smoke), steve.getReceived());
		assertEquals(Arrays.asList(sound, smoke), alex.getReceived());
		assertTrue(MagicAction.arrows.isEmpty());
	}

	@Test
	public void teleportArrowsMoveTheirShooterWhereTheyLand() {
		Player steve = join("Steve", 0, "§5TeleportBow", "magicbows.use");
		server.hit(server.shoot("Steve"), 20, 64, 5);
		assertEquals("20.0 64.0 5.0", steve.getLocation().toString());
		// In order: a PORTAL one block above the old spot, the teleport, then a PORTAL one block
		// above the new spot.
		assertEquals(Arrays.asList("sees PORTAL at 0.0 65.0 0.0 offset 0.0 0.0 0.0 speed 0.1 amount 100",
				"teleports to 20.0 64.0 5.0", "sees PORTAL at 20.0 65.0 5.0 offset 0.0 0.0 0.0 speed 0.1 amount 100"),
				steve.getReceived());
		assertTrue(MagicAction.arrows.isEmpty());
	}
}
