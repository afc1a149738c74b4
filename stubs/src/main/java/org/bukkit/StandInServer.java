// Stand-in for a Minecraft server: enables the plug-in of plugin.yml and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	public static void run(BufferedReader in, PrintStream out) throws Exception {
		Map<UUID, Double> balances = new HashMap<>();
		Map<String, Player> players = new HashMap<>();
		Map<String, Block> blocks = new HashMap<>();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.servicesManager = new ServicesManager();
		Bukkit.servicesManager.register(Economy.class, new Economy() {
			public double getBalance(OfflinePlayer player) {
				return balances.getOrDefault(player.getUniqueId(), 0.0);
			}

			public void withdrawPlayer(OfflinePlayer player, double amount) {
				balances.put(player.getUniqueId(), getBalance(player) - amount);
			}
		});
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		out.println(description.get("name") + " enabled");
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			try {
				Player player = words[0].equals("join") ? players.computeIfAbsent(words[1], name -> new Player(name, out))
						: players.get(words[1]);
				if (player == null && !(words[0].equals("cmd") && words[1].equals("console"))) {
					out.println("No player " + words[1] + " has joined");
					continue;
				}
				String where = words[0].matches("sign|click") ? words[2] + " " + words[3] + " " + words[4] : null;
				switch (words[0]) {
				case "join":
					// Fires on every join line, even for a name that already joined; a server
					// fires it once per login.
					Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
					out.println(words[1] + " joined");
					break;
				case "xp":
					if (words.length > 2) {
						player.setLevel(Integer.parseInt(words[2]));
						player.setExp(0);
					}
					out.println(words[1] + ": level " + player.getLevel() + ", progress " + player.getExp());
					break;
				case "money":
					if (words.length > 2) {
						balances.put(player.getUniqueId(), Double.parseDouble(words[2]));
					}
					out.println(words[1] + ": balance " + balances.getOrDefault(player.getUniqueId(), 0.0));
					break;
				case "perm":
					player.addPermission(words[2]);
					out.println(words[1] + " has " + words[2]);
					break;
				case "sign":
					String[] lines = Arrays.copyOf((line.trim().split(" +", 6)[5] + "|||").split("\\|", -1), 4);
					Bukkit.pluginManager.callEvent(new SignChangeEvent(player, lines));
					blocks.put(where, new Block(new Sign(lines)));
					out.println("sign: " + String.join("|", lines));
					break;
				case "click":
					// A spot with no sign gives a block whose state is null; Bukkit's
					// Block.getState always returns a state.
					Block block = blocks.getOrDefault(where, new Block(null));
					Bukkit.pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
					break;
				case "inv":
					for (ItemStack item : player.getInventory().getContents()) {
						if (item != null) {
							out.println(item);
						}
					}
					break;
				case "cmd":
					plugin.getCommand(words[2]).execute(player != null ? player : message -> out.println("[console] " + message),
							words[2], Arrays.copyOfRange(words, 3, words.length));
					break;
				default:
					out.println("Unknown line: " + line);
				}
			} catch (Exception e) {
				out.println("Error in '" + line + "': " + e);
			}
		}
		plugin.onDisable();
		out.println(description.get("name") + " disabled");
	}
}
