// Stand-in for Minecraft's DamageSource, not the real game: carries the entity that caused the damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	private final Entity entity;

	public DamageSource(Entity entity) {
		this.entity = entity;
	}

	public Entity func_76346_g() { return entity; }
}
