/*
 * Keeps each player's level in memory, keyed by UUID string, and mirrors it to playerdata.yml.
 * Stored names are resolved through ConfigFile.parseLevel, and joining players without a level get
 * the default one. Rank-ups move a player one step up the sorted level array and charge experience
 * for it. The constructor takes plugin.config, so ConfigFile must be built first.
 */
package adx.audioxd.mobspawnerlevels.configs;

import adx.audioxd.mobspawnerlevels.MobspawnerLevels;
import adx.audioxd.mobspawnerlevels.utils.ExperienceManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerData implements Listener{
	private Map<String,Level> playerdata = new HashMap<String,Level>();
	private final ConfigFile c;
	private final File configFile;
	private YamlConfiguration config;
	

	public Level getLevelOfPlayer(Player player) {
		return playerdata.get(player.getUniqueId().toString());
	}
	private Level setLevelOfPlayer(String uuid, Level level) {
		return playerdata.put(uuid, level);
	}
	public Level setLevelOfPlayer(Player player, Level level) {
		return playerdata.put(player.getUniqueId().toString(), level);
	}
	
	
	public Level getNextLevel(Player player){
		Level current = getLevelOfPlayer(player);
		// This relies on array index equalling rank. With ranks 0, 1 and 2 the length is 3, so
		// rank 1 checks index 2 and returns it, while rank 2 would need index 3 and gets null.
		if(c.getlevels().length-1>= current.getRank()+1){
			Level newL = c.getlevels()[current.getRank()+1];
			if(newL.getRank()-1== current.getRank()){
				return newL;
			}
		}
		return null;
	}
	
	public boolean rankupPlayer(Player player, ExperienceManager expMan){
		Level newL= getNextLevel(player); 
		if(newL!=null){
			if(expMan.getCurrentExp()>=expMan.getXpForLevel(newL.getXP_LEVELS_FOR_UPGRADE())){
				// The cost is removed as a negative change before the level is set. The new level
				// reaches disk only when save runs.
				expMan.changeExp(-expMan.getXpForLevel(newL.getXP_LEVELS_FOR_UPGRADE()));
				setLevelOfPlayer(player,newL);
				return true;
			}else{
				return false;
			}
		}
		return false;
	}
	
	public PlayerData(MobspawnerLevels plugin){
		c= plugin.config;
		configFile = new File(plugin.getDataFolder(), "playerdata.yml");
		config = YamlConfiguration.loadConfiguration(configFile);
		load();
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		if(getLevelOfPlayer(event.getPlayer())==null){
			setLevelOfPlayer(event.getPlayer(),c.getDefaultLevel());
		}
	}
	public void load() {
		if(config.isSet("player_data")){
			for(String uuid:config.getConfigurationSection("player_data").getKeys(false)){
				Level level = null;
				if(config.isSet("player_data."+ uuid+".rank")){
					level = c.parseLevel(config.getString("player_data."+ uuid+".rank"));
				}
				// A missing or unknown stored name falls back to the default level, so every
				// loaded player has one.
				if(level==null){
					level = c.getDefaultLevel();
				}
				setLevelOfPlayer(uuid,level);
			}
		}
		save();
	}
	
	public void save(){
		for(String uuid:playerdata.keySet()){
			config.set("player_data."+uuid+".rank", playerdata.get(uuid).getName());
		}
		try {
			config.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
