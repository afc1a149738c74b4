/*
 * Converts between a player's level plus progress fraction and a total EXP count, to read EXP or
 * change it by an amount, clamped at 0.
 */
package adx.audioxd.mobspawnerlevels.utils;

import org.bukkit.entity.Player;

public class ExperienceManager {
	private final Player player;

	public ExperienceManager(Player player) {
		this.player = player;
	}

	// Total EXP from level 0 to the given level, by Minecraft's rule.
	public int getXpForLevel(int level) {
		if (level <= 16) {
			return level * level + 6 * level;
		} else if (level <= 31) {
			return (int) (2.5 * level * level - 40.5 * level + 360);
		}
		return (int) (4.5 * level * level - 162.5 * level + 2220);
	}

	public int getCurrentExp() {
		int level = player.getLevel();
		return getXpForLevel(level) + Math.round(player.getExp() * (getXpForLevel(level + 1) - getXpForLevel(level)));
	}

	public void changeExp(int amount) {
		int exp = Math.max(0, getCurrentExp() + amount);
		int level = 0;
		while (getXpForLevel(level + 1) <= exp) {
			level++;
		}
		player.setLevel(level);
		// Example: level 10 and changeExp(-55) give 160 − 55 = 105 EXP, the loop stops at level 7
		// (91 ≤ 105 < 112), and progress is 14/21 = 0.6666667.
		player.setExp((float) (exp - getXpForLevel(level)) / (getXpForLevel(level + 1) - getXpForLevel(level)));
	}
}
