// Stand-in for Minecraft's MobEntity, not the real game: goal selectors, target, navigation and path costs.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
	public final GoalSelector field_70714_bg = new GoalSelector();
	public final GoalSelector field_70715_bh = new GoalSelector();
	private final PathNavigator navigation = createNavigation();
	private final LookController lookControl = new LookController(this);
	private final Map<PathNodeType, Float> malus = new EnumMap<>(PathNodeType.class);
	private LivingEntity target;
	public boolean leashed;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
	}

	protected PathNavigator createNavigation() { return new GroundPathNavigator(this); }

	public PathNavigator func_70661_as() { return navigation; }
	public LookController func_70671_ap() { return lookControl; }
	public LivingEntity func_70638_az() { return target; }
	public void func_70624_b(LivingEntity target) { this.target = target; }
	public int func_70646_bf() { return 40; }
	public boolean func_110167_bD() { return leashed; }
	public float func_184643_a(PathNodeType type) { return malus.getOrDefault(type, type.malus); }
	public void func_184644_a(PathNodeType type, float cost) { malus.put(type, cost); }

	/**
	 * Ticks both selectors and navigation straight from tick; Minecraft's server AI step also
	 * ticks sensing and the move, look and jump controls.
	 */
	public void tick() {
		super.tick();
		field_70715_bh.tick();
		field_70714_bg.tick();
		navigation.tick();
	}
}
