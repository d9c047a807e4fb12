/*
 * Replaces NearestAttackableTargetGoal's func_75249_e so the found field_75309_a is assigned as
 * the mob's target only after func_220777_a accepts it with EntityPredicate.field_221016_a. When
 * the check fails, the mob's target is left unchanged, yet super.func_75249_e still runs.
 */
package com.valmerex.fm.mixin;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.TargetGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(NearestAttackableTargetGoal.class)
public abstract class NearestAttackableTargetGoalMixin extends TargetGoal {

	@Shadow
	private LivingEntity field_75309_a;

	public NearestAttackableTargetGoalMixin(MobEntity mob, boolean checkSight) {
		super(mob, checkSight);
	}

	@Override
	@Overwrite
	public void func_75249_e() {
		if (this.func_220777_a(this.field_75309_a, EntityPredicate.field_221016_a)) {
			this.field_75299_d.func_70624_b(this.field_75309_a);
		}

		super.func_75249_e();
	}
}
