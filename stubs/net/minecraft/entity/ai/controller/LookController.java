// Stand-in for Minecraft's LookController, not the real game: turns the mob toward what it looks at.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class LookController {
	private final MobEntity mob;

	public LookController(MobEntity mob) {
		this.mob = mob;
	}

	public void func_75651_a(Entity entity, float yawSpeed, float pitchSpeed) {
		mob.field_70177_z = (float) Math.toDegrees(Math.atan2(entity.z - mob.z, entity.x - mob.x)) - 90;
	}
}
