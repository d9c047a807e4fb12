// Stand-in for Minecraft's PathNodeType, not the real game: the node types fm reads, with their default costs.
package net.minecraft.pathfinding;

public enum PathNodeType {
	BLOCKED(-1), OPEN(0), WALKABLE(0), WATER(8);

	public final float malus;

	PathNodeType(float malus) {
		this.malus = malus;
	}
}
