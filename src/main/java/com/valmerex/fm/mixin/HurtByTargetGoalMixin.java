/*
 * Injects at the start of HurtByTargetGoal's canUse and can force it to return false before the
 * vanilla check runs. It reads the mob's func_70643_av entity and, through FriendlyMobData, the
 * mob's owner and that entity's owner: an attacker that is the mob's owner or has an owner is not
 * retaliated against.
 */
package com.valmerex.fm.mixin;

import com.valmerex.fm.FriendlyMobData;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.TargetGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HurtByTargetGoal.class)
public abstract class HurtByTargetGoalMixin extends TargetGoal {
	public HurtByTargetGoalMixin(MobEntity mob, boolean checkSight) {
		super(mob, checkSight);
	}

	@Inject(at = @At("HEAD"), method = "canUse", cancellable = true)
	public void canUse(CallbackInfoReturnable<Boolean> cir) {
		@Nullable LivingEntity target = this.field_75299_d.func_70643_av();
		if (target != null) {
			@Nullable LivingEntity owner = ((FriendlyMobData)this.field_75299_d).getOwner();
			// Setting a return value in a cancellable HEAD injection also cancels, so the vanilla
			// canUse body is skipped; when the condition does not hold, the vanilla check proceeds
			// unchanged.
			if (owner != null && owner.func_110124_au().equals(target.func_110124_au()) || ((FriendlyMobData)target).getOwner() != null) {
				cir.setReturnValue(false);
			}
		}
	}
}
