/*
 * Sells a spawner item when a player right-clicks a sign whose first line matches the display text
 * that SignCreateListener writes. The next three lines give the mob, the price and the required
 * level. The buyer needs that rank or the adx.mclvls.level.* permission, plus enough balance in
 * the plugin's economy.
 */
package adx.audioxd.mobspawnerlevels.events;

import adx.audioxd.mobspawnerlevels.MobspawnerLevels;
import adx.audioxd.mobspawnerlevels.configs.Level;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignClickListener implements Listener {
	@EventHandler
	public void onSignClickEvent(PlayerInteractEvent event) {
		if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
			return;
		if (!(event.getClickedBlock().getState() instanceof Sign))
			return;
		Sign sign = (Sign) event.getClickedBlock().getState();
		if (sign == null)
			return;
		if (sign.getLines() == null)
			return;
		if (sign.getLines().length < 4)
			return;
		if (!sign.getLine(0).equals(MobspawnerLevels.get().config.getSignFirstLineDisplay()))
			return;

		// A numeric line is taken as an entity ID; any other text is looked up by name in
		// su.name2Eid.
		short mobID = StringUtils.isNumeric(sign.getLine(1)) ? Short
				.parseShort(sign.getLine(1)) : MobspawnerLevels.get().su.name2Eid
				.get(sign.getLine(1));
		double cost = MobspawnerLevels.round(
				Float.parseFloat(sign.getLine(2).replace("$", "")), 2);
		if (cost < 0)
			return;
		// The Level: prefix added at creation is stripped so that parseLevel sees the bare name.
		Level levelRequired = MobspawnerLevels.get().config.parseLevel( sign.getLine(3).replace("Level:", ""));
		if((levelRequired.getRank()>MobspawnerLevels.get().pd.getLevelOfPlayer(event.getPlayer()).getRank())&&(!event.getPlayer().hasPermission("adx.mclvls.level.*"))){
			event.getPlayer().sendMessage(ChatColor.RED+"You must be a Level "  + levelRequired.getName() + " or heier. Use /levelup.");
			return;
		}
		OfflinePlayer ofp = Bukkit.getOfflinePlayer( event.getPlayer().getUniqueId());
		if (MobspawnerLevels.get().economy.getBalance(ofp)
				- cost >= 0) {
			// addItem returns the items that did not fit. A non-empty result aborts before any
			// money is withdrawn, so a full inventory costs nothing.
			if (!event.getPlayer()
					.getInventory()
					.addItem(MobspawnerLevels
							.get().su.newSpawnerItem(mobID, MobspawnerLevels
									.get().su.getCreatureName(mobID) + " Sawner",
									1, true)).isEmpty()) {
				event.getPlayer().sendMessage(
						ChatColor.RED + "Error: " + ChatColor.DARK_RED
								+ "Inventory full.");
				return;
			}
			MobspawnerLevels.get().economy.withdrawPlayer(ofp, cost);
			// The message echoes the sign's own price text, in the $ form written at creation.
			event.getPlayer().sendMessage(
					ChatColor.GREEN + sign.getLine(2)
							+ " has been taken from your account.");
		} else {
			event.getPlayer().sendMessage(
					ChatColor.RED + "Error: " + ChatColor.DARK_RED
							+ "You don't have sufficient funds.");
		}
	}
}
