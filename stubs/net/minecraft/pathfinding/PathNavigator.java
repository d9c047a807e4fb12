// Stand-in for Minecraft's PathNavigator, not the real game: moves the mob straight toward its goal entity.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public abstract class PathNavigator {
	protected final MobEntity mob;
	private Entity target;
	private double speed;

	public PathNavigator(MobEntity mob) {
		this.mob = mob;
	}

	/**
	 * Always returns true here; Minecraft's version returns false when it finds no path to the
	 * entity.
	 */
	public boolean func_75497_a(Entity target, double speed) {
		this.target = target;
		this.speed = speed;
		return true;
	}

	public boolean func_75500_f() { return target == null; }
	public void func_75499_g() { target = null; }

	public void tick() {
		if (target == null) {
			return;
		}
		double distance = Math.sqrt(mob.func_70068_e(target));
		if (distance <= 1) {
			target = null;
			return;
		}
		double step = Math.min(speed, distance - 1) / distance;
		mob.func_70107_b(mob.x + (target.x - mob.x) * step, mob.y + (target.y - mob.y) * step, mob.z + (target.z - mob.z) * step);
	}
}
