/*
 * Is the plug-in's entry point. onEnable stores this object for the static get(), builds the
 * ConfigFile and PlayerData objects, takes the SilkUtil hook and the Economy service, and
 * registers the two sign listeners, the PlayerData listener and the two command executors.
 * onDisable saves the player data. get() returns null until onEnable has run.
 */
package adx.audioxd.mobspawnerlevels;

import adx.audioxd.mobspawnerlevels.command.checklevelCommand;
import adx.audioxd.mobspawnerlevels.command.levelupCommand;
import adx.audioxd.mobspawnerlevels.configs.ConfigFile;
import adx.audioxd.mobspawnerlevels.configs.PlayerData;
import adx.audioxd.mobspawnerlevels.events.SignClickListener;
import adx.audioxd.mobspawnerlevels.events.SignCreateListener;

import de.dustplanet.util.SilkUtil;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MobspawnerLevels extends JavaPlugin {
	private static MobspawnerLevels instance;

	public ConfigFile config;
	public PlayerData pd;
	public SilkUtil su;
	public Economy economy;

	public static MobspawnerLevels get() {
		return instance;
	}

	/**
	 * Scales by 10^places, rounds halves up and scales back: round(1.25, 1) gives 12.5, then 13,
	 * then 1.3.
	 */
	public static double round(double value, int places) {
		double scale = Math.pow(10, places);
		return Math.round(value * scale) / scale;
	}

	@Override
	public void onEnable() {
		instance = this;
		config = new ConfigFile(this);
		pd = new PlayerData(this);
		su = SilkUtil.hookIntoSilkSpanwers();
		economy = Bukkit.getServicesManager().load(Economy.class);
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new SignCreateListener(), this);
		pm.registerEvents(new SignClickListener(), this);
		pm.registerEvents(pd, this);
		// getCommand gives null for a name missing from plugin.yml's commands.
		getCommand("levelup").setExecutor(new levelupCommand());
		getCommand("checklevel").setExecutor(new checklevelCommand());
	}

	@Override
	public void onDisable() {
		pd.save();
	}
}
