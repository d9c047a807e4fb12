// Stand-in for Minecraft's GoalSelector, not the real game: a lower priority number takes over shared flags.
package net.minecraft.entity.ai.goal;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {
	private final Set<PrioritizedGoal> availableGoals = new LinkedHashSet<>();

	public void func_75776_a(int priority, Goal goal) {
		availableGoals.add(new PrioritizedGoal(priority, goal));
	}

	public Stream<PrioritizedGoal> func_220888_c() {
		return availableGoals.stream().filter(g -> g.running);
	}

	public void tick() {
		for (PrioritizedGoal g : availableGoals) {
			if (g.running && !g.goal.func_75253_b()) {
				g.func_75251_c();
			}
		}
		for (PrioritizedGoal g : availableGoals) {
			// Preempts any running goal with a higher priority number without asking whether it is
			// interruptable, which Minecraft's selector checks.
			if (!g.running && func_220888_c().allMatch(r -> r.priority > g.priority || Collections.disjoint(r.goal.getFlags(), g.goal.getFlags())) && g.goal.func_75250_a()) {
				func_220888_c().filter(r -> !Collections.disjoint(r.goal.getFlags(), g.goal.getFlags())).forEach(PrioritizedGoal::func_75251_c);
				g.func_75249_e();
			}
		}
		func_220888_c().forEach(g -> g.goal.func_75246_d());
	}
}
