/*
 * Reports a player's current level and, if a higher one exists, how much experience is still
 * needed to reach it. It reads both levels from the plugin's PlayerData and measures experience
 * through an ExperienceManager built for the sender.
 */
package adx.audioxd.mobspawnerlevels.command;

import adx.audioxd.mobspawnerlevels.MobspawnerLevels;
import adx.audioxd.mobspawnerlevels.configs.Level;
import adx.audioxd.mobspawnerlevels.utils.ExperienceManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class checklevelCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			ExperienceManager expMan = new ExperienceManager(player);
			// This assumes PlayerData already holds a level for the player, which its join handler
			// provides.
			sender.sendMessage(ChatColor.GREEN + "Your current Level is " + MobspawnerLevels.get().pd.getLevelOfPlayer(player).getName());
			Level nL =MobspawnerLevels.get().pd.getNextLevel(player); 
			// A null next level means the player already has the highest rank, so only the current
			// level is shown.
			if(nL==null){
				return true;
			}
			
			if (expMan.getXpForLevel(nL.getXP_LEVELS_FOR_UPGRADE()) > expMan .getCurrentExp()) {
				sender.sendMessage(ChatColor.GREEN + "You need " + (expMan.getXpForLevel(nL.getXP_LEVELS_FOR_UPGRADE()) - expMan.getCurrentExp()) + " EXP to upgrade to Level " + nL.getName() );
			} else {
				sender.sendMessage(ChatColor.GREEN + "You can upgrade to Level " + nL.getName());
			}
			// Returning true for players keeps Bukkit from showing usage, while console senders
			// fall through to false.
			return true;
		} else {
			sender.sendMessage(ChatColor.RED + "This command must be executed by a player!");
		}
		return false;
	}

}
