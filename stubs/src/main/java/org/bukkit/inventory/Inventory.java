// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final String name;
	private final ItemStack[] slots;

	public Inventory(String name, int size) {
		this.name = name;
		slots = new ItemStack[size];
	}

	/** The title. */
	public String getName() {
		return name;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	/** Puts each item in the first empty slot; returns those that found none, by their index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int empty = Arrays.asList(slots).indexOf(null);
			if (empty < 0) {
				left.put(i, items[i]);
			} else {
				slots[empty] = items[i];
			}
		}
		return left;
	}

	/** Removes every stack of the material. */
	public void remove(Material material) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].getType() == material) {
				slots[i] = null;
			}
		}
	}

	/** The title, then each filled slot with its item. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name);
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append(text.length() == name.length() ? ": " : ", ").append(i).append(' ').append(slots[i]);
			}
		}
		return text.toString();
	}
}
