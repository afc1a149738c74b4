// Stand-in for Bukkit's PlayerInventory: 36 slots, an item a slot.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	/**
	 * Fills empty slots only; Bukkit first tops up matching stacks.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		item: for (int i = 0; i < items.length; i++) {
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] == null) {
					contents[slot] = items[i];
					continue item;
				}
			}
			left.put(i, items[i]);
		}
		return left;
	}

	public ItemStack[] getContents() {
		return contents;
	}
}
