/*
 * Mixin accessor that exposes GoalSelector's availableGoals field as getAvailableGoals, letting
 * other code read the goals registered on a selector.
 */
package com.valmerex.fm.mixin;

import java.util.Set;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.PrioritizedGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(GoalSelector.class)
public interface AccessorGoalSelector {
	@Accessor("availableGoals")
	Set<PrioritizedGoal> getAvailableGoals();
}
