// Stand-in for Minecraft's GroundPathNavigator, not the real game.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;

public class GroundPathNavigator extends PathNavigator {
	public GroundPathNavigator(MobEntity mob) {
		super(mob);
	}
}
