/*
 * Validates a new shop sign whose first line equals the configured tag, ignoring case. It checks
 * creator permission, a known mob ID or name, a non-negative numeric cost and a known level. Each
 * failure messages the player and returns, leaving the lines as typed. Success rewrites the lines
 * into the form SignClickListener reads.
 */
package adx.audioxd.mobspawnerlevels.events;

import adx.audioxd.mobspawnerlevels.MobspawnerLevels;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignCreateListener implements Listener {
	@EventHandler
	public void onSignCreate(SignChangeEvent event) {
		if (!event.getLine(0).equalsIgnoreCase(MobspawnerLevels.get().config.getSignFirstLine())) {
			return;
		}
		String mobLine = event.getLine(1);
		String costLine = event.getLine(2);
		String levelLine = event.getLine(3);
		if (!event.getPlayer().hasPermission("adx.mclvls.sign.create")) {
			event.getPlayer().sendMessage(
					ChatColor.RED + "You don't have permission to create this type of sign!");
			return;
		}
		if (StringUtils.isEmpty(mobLine)) {
			event.getPlayer().sendMessage(ChatColor.RED + "The 2.(mob) line isn't set!");
			return;
		}
		if (StringUtils.isNumeric(mobLine)) {
			if (!MobspawnerLevels.get().su.isKnownEntityID(NumberUtils.toShort(mobLine))) {
				event.getPlayer().sendMessage(ChatColor.RED + "Unknown mob '" + mobLine + "'!");
				return;
			}
		} else if (!MobspawnerLevels.get().su.isKnown(mobLine)) {
			event.getPlayer().sendMessage(ChatColor.RED + "Unknown mob '" + mobLine + "'!");
			return;
		}
		if (StringUtils.isEmpty(costLine)) {
			event.getPlayer().sendMessage(ChatColor.RED + "The 3.(cost) line isn't set!");
			return;
		}
		String cost;
		// Only a leading $ triggers stripping, and replace then removes every $ in the line.
		if (costLine.startsWith("$")) {
			cost = costLine.replace("$", "");
		} else {
			cost = costLine;
		}
		if (!NumberUtils.isNumber(cost)) {
			event.getPlayer().sendMessage(ChatColor.RED + "The cost isn't a numeric number!");
			return;
		}
		if (NumberUtils.toDouble(cost) < 0) {
			event.getPlayer().sendMessage(ChatColor.RED + "The cost can't be negative!");
			return;
		}
		
		
		if (StringUtils.isEmpty(levelLine)) {
			event.getPlayer().sendMessage(ChatColor.RED + "The 4.(level) line isn't set!");
			return;
		}
		// parseLevel gives null only for a non-blank name that is neither the default level nor an
		// exact-case configured name.
		if (MobspawnerLevels.get().config.parseLevel(levelLine) == null) {
			event.getPlayer().sendMessage(ChatColor.RED + "Level '" + levelLine + "' is not a valid Level!");
			return;
		}
		// The display text replaces the typed tag, and the click listener matches on it.
		event.setLine(0, MobspawnerLevels.get().config.getSignFirstLineDisplay());
		if (!costLine.startsWith("$"))
			event.setLine(2, "$" + costLine);
		if (!StringUtils.isEmpty(event.getLine(3)))
			event.setLine(3, "Level:"+MobspawnerLevels.get().config.parseLevel( levelLine).getName());
		
	}

}
