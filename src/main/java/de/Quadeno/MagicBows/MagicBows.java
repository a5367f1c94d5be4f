/*
 * Plugin entry point: enabling stores the instance, registers the MagicAction listener and the
 * magicbows command executor, then calls MagicAction.onUpdateArrows.
 */
package de.Quadeno.MagicBows;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MagicBows extends JavaPlugin
{
	public static String prefix = "§7[§3MagicBows§7] §r"; 
	public static String noPex = prefix + "§cYou do not have Permissons for that!";
	 static MagicBows instance;
	  public void onDisable() {} 
	  @SuppressWarnings("deprecation")
	public void onEnable()
	  { 
	     // Assigned first so getInstance already returns this plugin during the calls below.
	     instance = this;
	     Bukkit.getPluginManager().registerEvents(new MagicAction(), this);
	     getCommand("magicbows").setExecutor(new MagicCommand());
	     MagicAction.onUpdateArrows();
	  }
	  public static MagicBows getInstance()
	  {
	    return instance;
	  }
}
