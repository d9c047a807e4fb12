// Stand-in for Minecraft's HurtByTargetGoal, not the real game: targets the last mob that hurt this one.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;

public class HurtByTargetGoal extends TargetGoal {
	private int timestamp;

	public HurtByTargetGoal(CreatureEntity mob) {
		super(mob, true);
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	public boolean func_75250_a() {
		return field_75299_d.func_142015_aE() != timestamp && func_220777_a(field_75299_d.func_70643_av(), EntityPredicate.field_221016_a);
	}

	public void func_75249_e() {
		field_75299_d.func_70624_b(field_75299_d.func_70643_av());
		timestamp = field_75299_d.func_142015_aE();
		super.func_75249_e();
	}
}
