/*
 * Holds a level's name, the experience-level cost to reach it and its rank. Ordering compares rank
 * only, which lets ConfigFile sort its array so that index matches rank.
 */
package adx.audioxd.mobspawnerlevels.configs;

public class Level implements Comparable<Level>{
	private final String name;
	private final int XP_LEVELS_FOR_UPGRADE;
	private final int rank;
	public Level(String name, int XP_LEVELS_FOR_UPGRADE, int rank){
		this.name = name;
		this.XP_LEVELS_FOR_UPGRADE = XP_LEVELS_FOR_UPGRADE;
		this.rank = rank;
	}
	public String getName() {
		return name;
	}
	public int getXP_LEVELS_FOR_UPGRADE() {
		return XP_LEVELS_FOR_UPGRADE;
	}
	public int getRank() {
		return rank;
	}
	@Override
	public int compareTo(Level o) {
		return Integer.compare(this.rank, o.rank);
	}
}
