/*
 * Loads config.yml into the sign texts and the level ladder, then saves so that missing keys are
 * written with their defaults. Levels are kept by name in a map and in an array sorted by rank,
 * where index equals rank. The default level sits at index 0 with rank 0 and no cost, and
 * configured levels follow as ranks 1, 2, 3 in key order.
 */
package adx.audioxd.mobspawnerlevels.configs;

import adx.audioxd.mobspawnerlevels.MobspawnerLevels;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFile {
	private String signFirstLineDisplay = "§bMobspawnerLevels";

	public String getSignFirstLineDisplay() {
		return ChatColor.translateAlternateColorCodes('§', signFirstLineDisplay);
	}

	private String signFirstLine = "[MSLvl]";

	public String getSignFirstLine() {
		return signFirstLine;
	}

	private Map<String, Level> levelsMap = new HashMap<String, Level>();

	private Level[] levels;

	public Map<String, Level> getLevelsMap() {
		return levelsMap;
	}

	public Level[] getlevels() {
		return levels;
	}

	private String defaultLevelName = "Default";

	private final File configFile;
	private YamlConfiguration config;

	public Level getDefaultLevel() {
		return levels[0];
	}

	public ConfigFile(MobspawnerLevels plugin) {
		configFile = new File(plugin.getDataFolder(), "config.yml");
		config = YamlConfiguration.loadConfiguration(configFile);
		load();
	}

	public void load() {

		// Get all settings
		if (config.isSet("sign_first_line_display")) {
			signFirstLineDisplay = config.getString("sign_first_line_display");
		}
		if (config.isSet("sign_first_line")) {
			signFirstLine = config.getString("sign_first_line");
		}
		if (config.isSet("default_level_name")) {
			defaultLevelName = config.getString("default_level_name");
		}
		// The default level goes in first, so a configured level with the default's name in any
		// case is skipped below.
		levelsMap.put(defaultLevelName, new Level(defaultLevelName, 0, 0));
		if (config.isSet("levels")) {
			int i = 1;
			for (String LevelName : config.getConfigurationSection("levels")
					.getKeys(false)) {
				if (!levelsMap.containsKey(LevelName)
						&& !defaultLevelName.equalsIgnoreCase(LevelName)) {
					// A level without experienceLevels costs 1. Ranks count up only for accepted
					// names, so skipped names leave no gap: keys Default, Iron, Gold give Iron
					// rank 1 and Gold rank 2.
					int experience = 1;

					if (config.isSet("levels." + LevelName + ".experienceLevels")) {
						experience = config.getInt("levels." + LevelName + ".experienceLevels");
					}
					levelsMap.put(LevelName, new Level(LevelName, experience, i));
					i++;
				}
			}
		}
		levels = levelsMap.values().toArray(new Level[levelsMap.size()]);
		Arrays.sort(levels);
		save();
	}

	public void save() {
		config.set("sign_first_line_display", signFirstLineDisplay);
		config.set("sign_first_line", signFirstLine);
		config.set("default_level_name", defaultLevelName);
		// The loop starts at 1 because the default level is stored under default_level_name. The
		// rank written here is not read by load, which assigns ranks from key order.
		for( int i = 1; i < levels.length ; i++) {
			Level level = levels[i];
			config.set("levels." + level.getName() + ".rank", level.getRank());
			config.set("levels." + level.getName() + ".experienceLevels", level.getXP_LEVELS_FOR_UPGRADE());
		}
		try {
			config.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Null, blank or default-name input in any case yields the default level. Other names need an
	 * exact-case match and return null when unknown, which sign creation rejects.
	 */
	public Level parseLevel(String level){
		if(level==null){
			return getDefaultLevel();
		}else if(level.trim().length()==0){
			return getDefaultLevel();
		}else if(level.equalsIgnoreCase(defaultLevelName)){
			return getDefaultLevel();
		}
		
		return levelsMap.get(level);
	}
}
