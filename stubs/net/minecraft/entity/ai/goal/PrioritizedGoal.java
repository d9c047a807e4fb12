// Stand-in for Minecraft's PrioritizedGoal, not the real game: a goal with its priority and running state.
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal {
	public final int priority;
	public final Goal goal;
	public boolean running;

	public PrioritizedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public void func_75249_e() {
		running = true;
		goal.func_75249_e();
	}

	public void func_75251_c() {
		if (running) {
			running = false;
			goal.func_75251_c();
		}
	}
}
