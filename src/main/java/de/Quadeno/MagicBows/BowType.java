/*
 * Names the fifteen bow kinds as constants of one enum.
 */
package de.Quadeno.MagicBows;

public enum BowType {
	 LOVEBOW,TELEPORTBOW,EXPLOSIVEBOW,FIREBOW,CLOADBOW,FIREWORKBOW,SNOWBOW,
	 HAPPYBOW,ANGRYBOW,SMOKEBOW,MUSICBOW,SLIMEBOW,SPELLBOW,PORTALBOW,AQUABOW
}
