// Stand-in for Minecraft's LivingEntity, not the real game: health, attributes, hurt records and death.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	public final Map<Attribute, Double> attributes = new HashMap<>();
	public float maxHealth = 20;
	private float health = maxHealth;
	private LivingEntity lastHurtByMob, lastHurtMob;
	private int lastHurtByMobTimestamp, lastHurtMobTimestamp;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
	}

	protected void func_70088_a() {}
	public void func_213281_b(CompoundNBT nbt) {}
	public void func_70037_a(CompoundNBT nbt) {}
	public void func_70030_z() { super.func_70030_z(); }

	public float getHealth() { return health; }
	public void func_70606_j(float health) { this.health = Math.max(0, Math.min(health, func_110138_aP())); }
	public float func_110138_aP() { return maxHealth; }
	public boolean isAlive() { return super.isAlive() && health > 0; }
	public double func_233637_b_(Attribute attribute) { return attributes.getOrDefault(attribute, 0D); }

	public LivingEntity func_70643_av() { return lastHurtByMob; }
	public int func_142015_aE() { return lastHurtByMobTimestamp; }
	public LivingEntity func_110144_aD() { return lastHurtMob; }
	public int func_142013_aG() { return lastHurtMobTimestamp; }

	public void func_70604_c(LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = tickCount;
	}

	public void func_130011_c(Entity entity) {
		lastHurtMob = entity instanceof LivingEntity ? (LivingEntity) entity : null;
		lastHurtMobTimestamp = tickCount;
	}

	/**
	 * Takes the full amount straight off health, with none of the armor, invulnerability ticks or
	 * knockback that Minecraft's LivingEntity applies.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (!isAlive()) {
			return false;
		}
		if (source.func_76346_g() instanceof LivingEntity) {
			LivingEntity attacker = (LivingEntity) source.func_76346_g();
			func_70604_c(attacker);
			attacker.func_130011_c(this);
		}
		func_70606_j(health - amount);
		if (health <= 0) {
			func_70645_a(source);
		}
		return true;
	}

	/**
	 * Removes the entity at once; Minecraft's die leaves it in place and removes it after the
	 * death animation.
	 */
	public void func_70645_a(DamageSource source) { remove(); }
}
