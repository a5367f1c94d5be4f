/*
 * Handles the magicbows command: a player with magicbows.use gets a freshly built three-row chest
 * menu, a player without it gets the noPex message, and any other sender gets nothing. Every menu
 * entry is an ItemStack whose only change is a colored display name: fifteen bows, a light-blue
 * glass pane used as filler, and a barrier labelled to delete the bow.
 */
package de.Quadeno.MagicBows;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MagicCommand implements CommandExecutor
{
	/**
	 * Returns true in every branch, so Bukkit never replies with the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			@SuppressWarnings("deprecation")
			Player p = (Player)sender;
			if(p.hasPermission("magicbows.use"))
			{
				// A null holder leaves the menu unattached to any block or entity; 27 slots form
				// three rows of nine.
				Inventory inv = Bukkit.createInventory(null, 27, "§3MagicBows");
				// The pane color comes from the dye's data value; a single-space name leaves its
				// tooltip blank.
				ItemStack nothing = new ItemStack(Material.STAINED_GLASS_PANE,1,DyeColor.LIGHT_BLUE.getData());
				ItemMeta iMnothing = nothing.getItemMeta();
					iMnothing.setDisplayName(" ");
					nothing.setItemMeta(iMnothing);
				ItemStack clearIs = new ItemStack(Material.BARRIER);
				ItemMeta clearIm = clearIs.getItemMeta();
				clearIm.setDisplayName("§cDelete Bow");	
				clearIs.setItemMeta(clearIm);
				//BOWS
				ItemStack is1 = new ItemStack(Material.BOW);
				// Each bow repeats the same steps: fetch the meta, set a color-coded name, then
				// write the meta back, since the name only reaches the stack through setItemMeta.
				ItemMeta im1 = is1.getItemMeta();
				im1.setDisplayName("§4LoveBow");	
				is1.setItemMeta(im1);
				ItemStack is2 = new ItemStack(Material.BOW);
				ItemMeta im2 = is2.getItemMeta();
				im2.setDisplayName("§eFireBow");	
				is2.setItemMeta(im2);
				ItemStack is3 = new ItemStack(Material.BOW);
				ItemMeta im3 = is3.getItemMeta();
				im3.setDisplayName("§fCloadBow");	
				is3.setItemMeta(im3);
				ItemStack is4 = new ItemStack(Material.BOW);
				ItemMeta im4 = is4.getItemMeta();
				im4.setDisplayName("§fFireWorkBow");	
				is4.setItemMeta(im4);
				ItemStack is5 = new ItemStack(Material.BOW);
				ItemMeta im5 = is5.getItemMeta();
				im5.setDisplayName("§fSnowBow");	
				is5.setItemMeta(im5);
				ItemStack is6 = new ItemStack(Material.BOW);
				ItemMeta im6 = is6.getItemMeta();
				im6.setDisplayName("§5HappyBow");	
				is6.setItemMeta(im6);
				ItemStack is7 = new ItemStack(Material.BOW);
				ItemMeta im7 = is7.getItemMeta();
				im7.setDisplayName("§4AngryBow");	
				is7.setItemMeta(im7);
				ItemStack is8 = new ItemStack(Material.BOW);
				ItemMeta im8 = is8.getItemMeta();
				im8.setDisplayName("§8SmokeBow");	
				is8.setItemMeta(im8);
				ItemStack is9 = new ItemStack(Material.BOW);
				ItemMeta im9 = is9.getItemMeta();
				im9.setDisplayName("§7MusicBow");	
				is9.setItemMeta(im9);
				ItemStack is10 = new ItemStack(Material.BOW);
				ItemMeta im10 = is10.getItemMeta();
				im10.setDisplayName("§2SlimeBow");	
				is10.setItemMeta(im10);
				ItemStack is11 = new ItemStack(Material.BOW);
				ItemMeta im11 = is11.getItemMeta();
				im11.setDisplayName("§cSpellBow");	
				is11.setItemMeta(im11);
				
				ItemStack is12 = new ItemStack(Material.BOW);
				ItemMeta im12 = is12.getItemMeta();
				im12.setDisplayName("§5PortalBow");	
				is12.setItemMeta(im12);
				ItemStack is13 = new ItemStack(Material.BOW);
				ItemMeta im13 = is13.getItemMeta();
				im13.setDisplayName("§1AquaBow");	
				is13.setItemMeta(im13);
				ItemStack s1 = new ItemStack(Material.BOW);
				ItemMeta sm1 = s1.getItemMeta();
				sm1.setDisplayName("§4ExplosiveBow");	
				s1.setItemMeta(sm1);
				ItemStack s2 = new ItemStack(Material.BOW);
				ItemMeta sm2 = s2.getItemMeta();
				sm2.setDisplayName("§5TeleportBow");	
				s2.setItemMeta(sm2);

				
				// Slots run row by row, 0-8, 9-17 and 18-26; the top row puts seven bows between
				// two panes.
				inv.setItem(0, nothing);
				inv.setItem(1, is1);
				inv.setItem(2, is2);
				inv.setItem(3, is3);
				inv.setItem(4, is4);
				inv.setItem(5, is5);
				inv.setItem(6, is6);
				inv.setItem(7, is7);
				inv.setItem(8, nothing);

				inv.setItem(9, is8);
				inv.setItem(10, nothing);
				inv.setItem(11, nothing);
				inv.setItem(12, nothing);
				// Slot 13 is 9 + 4, the middle of the middle row, so the barrier sits at the
				// menu's center.
				inv.setItem(13, clearIs);
				inv.setItem(14, nothing);
				inv.setItem(15, nothing);
				inv.setItem(16, nothing);
				inv.setItem(17, is9);

				inv.setItem(18, nothing);
				inv.setItem(19, is10);
				inv.setItem(20, is11);
				inv.setItem(21, s1);
				inv.setItem(22, s2);
				// ExplosiveBow fills both slot 21 and slot 23, around TeleportBow at 22.
				inv.setItem(23, s1);
				inv.setItem(24, is12);
				inv.setItem(25, is13);
				inv.setItem(26, nothing);

				
				p.openInventory(inv);
			}
			else
			{
				// Without magicbows.use the player gets the prefixed message and no menu.
				p.sendMessage(MagicBows.noPex);
			}
		}
		return true;
	}
}
