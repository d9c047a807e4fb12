/*
 * Hooks the start of TargetGoal's canAttack for every target goal, forcing false when the
 * candidate is the goal mob's owner or has an owner of its own; null candidates and unowned ones
 * fall through to the vanilla checks.
 */
package com.valmerex.fm.mixin;

import com.valmerex.fm.FriendlyMobData;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.TargetGoal;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TargetGoal.class)
public abstract class TargetGoalMixin {
	@Shadow @Final private MobEntity field_75299_d;

	@Inject(at = @At("HEAD"), method = "canAttack", cancellable = true)
	public void canAttack(@Nullable LivingEntity entity, EntityPredicate predicate, CallbackInfoReturnable<Boolean> cir) {
		// Reads as: entity is non-null and isOwnerOrHasOwner is true; the null test comes first
		// because isOwnerOrHasOwner casts entity.
		if (!(entity == null || !((FriendlyMobData)this.field_75299_d).isOwnerOrHasOwner(entity))) {
			cir.setReturnValue(false);
		}
	}
}
