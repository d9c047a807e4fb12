/*
 * Target goal that aims the mob at the entity its owner's func_70643_av returns. func_75250_a
 * caches that entity and fires only when the owner's func_142015_aE value differs from the one
 * recorded at the last start and func_220777_a accepts the candidate; func_75249_e sets the target
 * and records the value, so each new value causes one retarget.
 */
package com.valmerex.fm.ai;

import com.valmerex.fm.FriendlyMobData;

import java.util.EnumSet;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;

public class ModOwnerHurtByTargetGoal extends TargetGoal {

	private final MobEntity mob;
	private LivingEntity ownerLastHurtBy;
	private int timestamp;

	public ModOwnerHurtByTargetGoal(MobEntity mob) {
		super(mob, false);
		this.mob = mob;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	public boolean func_75250_a() {
		LivingEntity owner = ((FriendlyMobData) mob).getOwner();
		if (owner == null) {
			return false;
		} else {
			this.ownerLastHurtBy = owner.func_70643_av();
			// timestamp starts at 0, so an owner value of 0 does not trigger the goal until a
			// different value has been recorded.
			return owner.func_142015_aE() != this.timestamp && this.func_220777_a(this.ownerLastHurtBy, EntityPredicate.field_221016_a);
		}
	}

	public void func_75249_e() {
		this.mob.func_70624_b(this.ownerLastHurtBy);
		LivingEntity owner = ((FriendlyMobData) mob).getOwner();
		if (owner != null) {
			this.timestamp = owner.func_142015_aE();
		}

		super.func_75249_e();
	}
}
