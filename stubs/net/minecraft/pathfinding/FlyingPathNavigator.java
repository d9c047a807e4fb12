// Stand-in for Minecraft's FlyingPathNavigator, not the real game.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;

public class FlyingPathNavigator extends PathNavigator {
	public FlyingPathNavigator(MobEntity mob) {
		super(mob);
	}
}
