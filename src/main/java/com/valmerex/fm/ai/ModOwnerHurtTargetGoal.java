/*
 * Target goal that aims the mob at the entity its owner's func_110144_aD returns. func_75250_a
 * caches that entity and fires only when the owner's func_142013_aG value differs from the one
 * recorded at the last start and func_220777_a accepts it; func_75249_e sets the target and
 * records the value, so each new value causes one retarget.
 */
package com.valmerex.fm.ai;

import com.valmerex.fm.FriendlyMobData;

import java.util.EnumSet;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;

public class ModOwnerHurtTargetGoal extends TargetGoal {
	private final MobEntity mob;
	private LivingEntity ownerLastHurt;
	private int timestamp;

	public ModOwnerHurtTargetGoal(MobEntity entity) {
		super(entity, false);
		this.mob = entity;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	public boolean func_75250_a() {
		LivingEntity owner = ((FriendlyMobData)mob).getOwner();
		if (owner == null) {
			return false;
		} else {
			this.ownerLastHurt = owner.func_110144_aD();
			// timestamp starts at 0, so an owner value of 0 does not trigger the goal until a
			// different value has been recorded.
			return owner.func_142013_aG() != this.timestamp && this.func_220777_a(this.ownerLastHurt, EntityPredicate.field_221016_a);
		}
	}

	public void func_75249_e() {
		this.mob.func_70624_b(this.ownerLastHurt);
		LivingEntity owner = ((FriendlyMobData)mob).getOwner();
		if (owner != null) {
			this.timestamp = owner.func_142013_aG();
		}

		super.func_75249_e();
	}
}
