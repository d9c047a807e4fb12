// Stand-in for Minecraft's TargetGoal, not the real game: keeps a target while it can be attacked.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public abstract class TargetGoal extends Goal {
	protected final MobEntity field_75299_d;

	public TargetGoal(MobEntity mob, boolean mustSee) {
		this.field_75299_d = mob;
	}

	public boolean func_75253_b() {
		return func_220777_a(field_75299_d.func_70638_az(), EntityPredicate.field_221016_a);
	}

	public void func_75251_c() {
		field_75299_d.func_70624_b(null);
	}

	protected boolean func_220777_a(LivingEntity target, EntityPredicate predicate) {
		return target != null && predicate.test(field_75299_d, target);
	}
}
