// Stand-in for Minecraft's NearestAttackableTargetGoal, not the real game: targets the nearest living entity of a class.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected LivingEntity field_75309_a;

	public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetType, boolean mustSee) {
		super(mob, mustSee);
		this.targetType = targetType;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	/**
	 * Searches the whole world on every call; Minecraft's goal searches only within follow range,
	 * and only at random intervals.
	 */
	public boolean func_75250_a() {
		field_75309_a = field_75299_d.field_70170_p.entities.stream().filter(e -> e != field_75299_d && e.isAlive() && targetType.isInstance(e))
				.map(targetType::cast).min(Comparator.comparingDouble(field_75299_d::func_70068_e)).orElse(null);
		return field_75309_a != null;
	}

	public void func_75249_e() {
		field_75299_d.func_70624_b(field_75309_a);
		super.func_75249_e();
	}
}
