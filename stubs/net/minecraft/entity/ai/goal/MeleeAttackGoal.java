// Stand-in for Minecraft's MeleeAttackGoal, not the real game: combat is not rebuilt, so it never starts.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class MeleeAttackGoal extends Goal {
	public MeleeAttackGoal(CreatureEntity mob, double speed, boolean followWithoutSight) {
	}

	public boolean func_75250_a() { return false; }
}
