// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

public class ItemStack {
	private final String type;
	private final int amount;
	private final String displayName;

	/**
	 * Type is a string here, not Bukkit's Material.
	 */
	public ItemStack(String type, int amount, String displayName) {
		this.type = type;
		this.amount = amount;
		this.displayName = displayName;
	}

	@Override
	public String toString() {
		return amount + " " + type + " \"" + displayName + "\"";
	}
}
