// Stand-in for Minecraft's EntityPredicate, not the real game: a living target other than the attacker.
package net.minecraft.entity;

public class EntityPredicate {
	public static final EntityPredicate field_221016_a = new EntityPredicate();

	public boolean test(LivingEntity attacker, LivingEntity target) {
		return attacker != target && target.isAlive();
	}
}
