// Stand-in for SilkSpawners' SilkUtil: a few vanilla mobs and spawner items.
package de.dustplanet.util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class SilkUtil {
	private static final String[] MOBS = { "Creeper", "Skeleton", "Spider", "Giant", "Zombie", "Slime" };
	private static final String[] ANIMALS = { "Pig", "Sheep", "Cow", "Chicken" };

	/**
	 * Holds a fixed ten-mob table, whereas SilkSpawners builds its mob list from the running
	 * server.
	 */
	public Map<String, Short> name2Eid = new LinkedHashMap<>();

	private SilkUtil() {
		for (short i = 0; i < MOBS.length; i++) {
			name2Eid.put(MOBS[i], (short) (50 + i));
		}
		for (short i = 0; i < ANIMALS.length; i++) {
			name2Eid.put(ANIMALS[i], (short) (90 + i));
		}
	}

	public static SilkUtil hookIntoSilkSpanwers() {
		return new SilkUtil();
	}

	public boolean isKnown(String name) {
		return name2Eid.containsKey(name);
	}

	public boolean isKnownEntityID(short entityID) {
		return name2Eid.containsValue(entityID);
	}

	public String getCreatureName(short entityID) {
		for (Map.Entry<String, Short> entry : name2Eid.entrySet()) {
			if (entry.getValue() == entityID) {
				return entry.getKey();
			}
		}
		return null;
	}

	public ItemStack newSpawnerItem(short entityID, String customName, int amount, boolean forceLore) {
		return new ItemStack("MOB_SPAWNER:" + entityID, amount, customName);
	}
}
