/*
 * Goal that keeps an owned mob near the owner it reads through FriendlyMobData. func_75250_a picks
 * the owner up once it is startDistance or farther away, func_75249_e zeroes the water path cost
 * after saving the old one, func_75246_d repaths every tenth call or teleports when 12 blocks or
 * more away (squared 144), and func_75251_c clears the owner, stops navigation and restores the
 * water cost. Only ground and flying navigators are accepted.
 */
package com.valmerex.fm.ai;

import com.valmerex.fm.FriendlyMobData;

import java.util.EnumSet;

import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.WalkNodeProcessor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class ModFollowOwnerGoal extends Goal {

	private final MobEntity mob;
	private LivingEntity owner;
	private final IWorldReader level;
	private final double speedModifier;
	private final PathNavigator navigation;
	private int timeToRecalcPath;
	private final float stopDistance;
	private final float startDistance;
	private float oldWaterCost;
	private final boolean canFly;

	public ModFollowOwnerGoal(MobEntity mob, double speed, float startDistance, float stopDistance) {
		this.mob = mob;
		this.level = mob.field_70170_p;
		this.speedModifier = speed;
		this.navigation = mob.func_70661_as();
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		// Decided once from the navigator type; a flying mob may teleport onto leaves while others
		// may not.
		this.canFly = this.mob.func_70661_as() instanceof FlyingPathNavigator;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		// Rejects any mob whose navigator is neither a GroundPathNavigator nor a
		// FlyingPathNavigator (subclasses of either pass).
		if (!(mob.func_70661_as() instanceof GroundPathNavigator) && !(mob.func_70661_as() instanceof FlyingPathNavigator)) {
			throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
		}
	}

	/**
	 * Stores the owner only when returning true; distances are compared squared, so startDistance
	 * 20 means a squared distance of at least 400.
	 */
	public boolean func_75250_a() {
		LivingEntity owner = ((FriendlyMobData)this.mob).getOwner();
		if (owner == null) {
			return false;
		} else if (owner.func_175149_v()) {
			return false;
		} else if (this.mob.func_70068_e(owner) < this.startDistance * this.startDistance) {
			return false;
		} else {
			this.owner = owner;
			return true;
		}
	}

	/**
	 * Ends once func_75500_f on the navigator is true or the mob is within stopDistance; with
	 * stopDistance 5, a squared distance of 25 or less stops it.
	 */
	public boolean func_75253_b() {
		if (this.navigation.func_75500_f()) {
			return false;
		} else {
			return !(this.mob.func_70068_e(this.owner) <= this.stopDistance * this.stopDistance);
		}
	}

	public void func_75249_e() {
		this.timeToRecalcPath = 0;
		// The saved cost is put back in func_75251_c; a zero cost keeps water from being avoided
		// while following.
		this.oldWaterCost = this.mob.func_184643_a(PathNodeType.WATER);
		this.mob.func_184644_a(PathNodeType.WATER, 0.0F);
	}

	public void func_75251_c() {
		this.owner = null;
		this.navigation.func_75499_g();
		this.mob.func_184644_a(PathNodeType.WATER, this.oldWaterCost);
	}

	public void func_75246_d() {
		this.mob.func_70671_ap().func_75651_a(this.owner, 10.0F, this.mob.func_70646_bf());
		// The counter starts at 0, so the first call drops it to -1 and acts at once, then it is
		// reset to 10 and acts again every tenth call.
		if (--this.timeToRecalcPath <= 0) {
			this.timeToRecalcPath = 10;
			if (!this.mob.func_110167_bD() && !this.mob.func_184218_aH()) {
				// Too far away: jump next to the owner instead of pathing
				if (this.mob.func_70068_e(this.owner) >= 144.0D) {
					this.teleportToOwner();
				} else {
					this.navigation.func_75497_a(this.owner, this.speedModifier);
				}

			}
		}
	}

	private void teleportToOwner() {
		BlockPos ownerPos = this.owner.func_233580_cy_();

		// Up to ten random tries in a 31 by 3 by 31 box around the owner's block; returns at the
		// first spot maybeTeleportTo accepts and leaves the mob where it is if none qualifies.
		for(int i = 0; i < 10; ++i) {
			int dx = randomIntInclusive(-15, 15);
			int dy = randomIntInclusive(-1, 1);
			int dz = randomIntInclusive(-15, 15);
			if (this.maybeTeleportTo(ownerPos.func_177958_n() + dx, ownerPos.func_177956_o() + dy, ownerPos.func_177952_p() + dz)) {
				return;
			}
		}

	}

	private boolean maybeTeleportTo(int x, int y, int z) {
		// Refuses spots within 2 blocks of the owner on both x and z, for example offsets of 1 and
		// -1, so the mob does not land on the owner.
		if (Math.abs(x - this.owner.func_226277_ct_()) < 2.0D && Math.abs(z - this.owner.func_226281_cx_()) < 2.0D) {
			return false;
		} else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
			return false;
		} else {
			// Centres the mob on the block at x + 0.5 and z + 0.5 while passing its current
			// field_70177_z and field_70125_A back, then clears the old path that started from the
			// previous position.
			this.mob.func_70012_b(x + 0.5D, y, z + 0.5D, this.mob.field_70177_z, this.mob.field_70125_A);
			this.navigation.func_75499_g();
			return true;
		}
	}

	private boolean canTeleportTo(BlockPos pos) {
		// A spot qualifies only if its walk node type is WALKABLE, the block at func_177977_b() is
		// not leaves for a non-flying mob, and the moved bounding box passes func_226665_a__.
		if (WalkNodeProcessor.func_237231_a_(this.level, pos.func_239590_i_()) != PathNodeType.WALKABLE) {
			return false;
		} else {
			if (!this.canFly && this.level.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof LeavesBlock) {
				return false;
			} else {
				// Offset from the mob's current block, used to shift its bounding box onto the
				// target spot for the space test.
				BlockPos offset = pos.func_177973_b(this.mob.func_233580_cy_());
				return this.level.func_226665_a__(this.mob, this.mob.func_174813_aQ().func_186670_a(offset));
			}
		}
	}

	private int randomIntInclusive(int min, int max) {
		// nextInt(max - min + 1) + min yields min to max inclusive; for -15 and 15 that is
		// nextInt(31) - 15.
		return this.mob.func_70681_au().nextInt(max - min + 1) + min;
	}
}
