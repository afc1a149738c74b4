/*
 * Handles the level-up command by asking PlayerData.rankupPlayer to compare the next level's cost
 * with the sender's experience. If the cost is met, rankupPlayer deducts it and stores the new
 * level. On failure the command explains whether no higher level exists or how much experience is
 * still missing.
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

public class levelupCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			ExperienceManager expMan = new ExperienceManager(player);
			// rankupPlayer returns false both at the top rank and when experience is short. The
			// next level is fetched again below to tell those two cases apart.
			if(MobspawnerLevels.get().pd.rankupPlayer(player,expMan)){
				sender.sendMessage(ChatColor.GREEN + "Ranked up to Level " + MobspawnerLevels.get().pd.getLevelOfPlayer(player).getName() );	
				return true;
			}
			Level nL =MobspawnerLevels.get().pd.getNextLevel(player); 
			if(nL==null){
				sender.sendMessage(ChatColor.RED + "Theres no hier Level than " + MobspawnerLevels.get().pd.getLevelOfPlayer(player).getName());
				return false;
			}
			sender.sendMessage(ChatColor.RED + "You don't have enought EXP. You need " + (expMan.getXpForLevel(nL.getXP_LEVELS_FOR_UPGRADE()) - expMan.getCurrentExp()) + " EXP" );
		} else {
			sender.sendMessage(ChatColor.RED + "This command must be executed by a player!");
		}
		return false;
	}

}
