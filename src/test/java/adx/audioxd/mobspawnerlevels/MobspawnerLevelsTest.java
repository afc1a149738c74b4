/*
 * Runs the plug-in end to end: before each test a two-level config (Iron, then Gold) is written
 * and saved player data is deleted. Each test then feeds console lines to StandInServer.run and
 * asserts that the output holds each expected fragment. The last test checks the EXP curve
 * directly.
 */
package adx.audioxd.mobspawnerlevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adx.audioxd.mobspawnerlevels.utils.ExperienceManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;

// Drives the plug-in through the stand-in server's console, in target/run (see pom.xml).
public class MobspawnerLevelsTest {
	private final File config = new File("plugins/MobspawnerLevels/config.yml");

	@Before
	public void twoLevels() throws Exception {
		config.getParentFile().mkdirs();
		// Deleted so that each test's player starts without saved data.
		new File(config.getParentFile(), "playerdata.yml").delete();
		Files.write(config.toPath(), "levels: {Iron: {experienceLevels: 5}, Gold: {experienceLevels: 10}}".getBytes());
	}

	private static void shows(String lines, String... expected) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each ", " becomes a line break, so one string is a whole console session.
		StandInServer.run(new BufferedReader(new StringReader(lines.replace(", ", "\n"))), new PrintStream(out, true, "UTF-8"));
		for (String line : expected) {
			assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains(line));
		}
	}

	@Test
	public void levelsCostExpAndSurviveRestart() throws Exception {
		// Level 10 is 160 EXP; paying 55, which is getXpForLevel(5), leaves 105, read back as
		// level 7 with 14/21 progress.
		shows("join S, cmd S checklevel, cmd S levelup, xp S 10, cmd S levelup, xp S, cmd console checklevel",
				"Level is Default", "need 55 EXP to upgrade to Level Iron", "enought EXP. You need 55 EXP", "Ranked up to Level Iron",
				"S: level 7, progress 0.6666667", "[console] §cThis command must be executed by a player!");
		// (?s) lets .* cross lines; the saved config must now hold rank: 2 after Gold.
		assertTrue(new String(Files.readAllBytes(config.toPath())).matches("(?s).*Gold:.*rank: 2.*"));
		shows("join S, cmd S checklevel", "Level is Iron");
	}

	@Test
	public void topLevelHasNoNextLevel() throws Exception {
		// Checklevel's line must come right before shutdown, so the third levelup changed nothing.
		shows("join S, xp S 10, cmd S levelup, xp S 20, cmd S levelup, cmd S levelup, cmd S checklevel",
				"Ranked up to Level Gold", "no hier Level than Gold", "Level is Gold\nMobspawnerLevels disabled");
	}

	@Test
	public void signCreationChecksEachLine() throws Exception {
		// SilkUtil here maps names to ids 50–55 and 90–93: 99 is refused, while 90 is accepted on
		// the lowercase [mslvl] sign.
		shows("join S, sign S 0 0 0 [MSLvl]|Pig|1|, perm S adx.mclvls.sign.create, sign S 0 0 0 [MSLvl]|Dragon|1|, "
				+ "sign S 0 0 0 [MSLvl]|99|1|, sign S 0 0 0 [MSLvl]|Pig|ten|, sign S 0 0 0 [MSLvl]|Pig|-5|, "
				+ "sign S 0 0 0 [MSLvl]|Pig|5|Diamond, sign S 0 0 0 [mslvl]|90|$5|Default",
				"don't have permission", "Unknown mob 'Dragon'", "Unknown mob '99'", "isn't a numeric", "can't be negative",
				"'Diamond' is not a valid Level", "sign: §bMobspawnerLevels|90|$5|Level:Default\n");
	}

	@Test
	public void signsSellSpawnersForLevelAndMoney() throws Exception {
		// The Pig spawner already takes one of the 36 slots, so 36 Cow spawners cannot all fit.
		shows("join S, perm S adx.mclvls.sign.create, sign S 0 0 0 [MSLvl]|Pig|10|Iron, click S 0 0 0, perm S adx.mclvls.level.*, "
				+ "money S 5, click S 0 0 0, money S 20, click S 0 0 0, inv S, money S, sign S 1 0 0 [MSLvl]|Cow|0|Default, "
				+ String.join(", ", Collections.nCopies(36, "click S 1 0 0")),
				"sign: §bMobspawnerLevels|Pig|$10|Level:Iron", "must be a Level Iron", "sufficient funds", "$10 has been taken",
				"1 MOB_SPAWNER:90 \"Pig Sawner\"", "S: balance 10.0", "Inventory full.");
	}

	@Test
	public void expRuleOfEachRangeAtItsBounds() {
		// getXpForLevel never reads the player; 17 gives 722.5 − 688.5 + 360 and 32 gives 4608 −
		// 5200 + 2220.
		ExperienceManager rule = new ExperienceManager(null);
		assertEquals(352, rule.getXpForLevel(16));
		assertEquals(394, rule.getXpForLevel(17));
		assertEquals(1507, rule.getXpForLevel(31));
		assertEquals(1628, rule.getXpForLevel(32));
	}
}
