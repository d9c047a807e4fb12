package com.valmerex.fm;

import static org.junit.jupiter.api.Assertions.*;

import com.valmerex.fm.ai.ModFollowOwnerGoal;
import com.valmerex.fm.mixin.AccessorGoalSelector;

import host.Example;
import host.Example.Pig;

import java.nio.file.Paths;

import net.minecraft.block.Block;
import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class FriendlyMobsTest {
	/**
	 * A creature that is not an AnimalEntity, unlike Pig, used as a contrast; it adds itself to
	 * the world as it is built.
	 */
	static class Zombie extends CreatureEntity {
		Zombie(World world) {
			super(null, world);
			world.func_217376_c(this);
		}
	}

	World world = Example.flatWorld(new Block());
	PlayerEntity player = new PlayerEntity(world);
	Pig pig = new Pig(world, 3);

	{
		// Runs after the field initializers, so the pig, which adds itself in its constructor, is
		// already in the world when the player joins.
		world.func_217376_c(player);
		world.tick();
	}

	static FriendlyMobData data(Object entity) { return (FriendlyMobData) entity; }
	static int goals(GoalSelector selector) { return ((AccessorGoalSelector) selector).getAvailableGoals().size(); }
	/**
	 * 100 damage is five times the default 20 maximum health, so each call is a lethal hit
	 * credited to the player.
	 */
	void rescue(Pig pet) { pet.hurt(new DamageSource(player), 100); }

	@Test
	void loadsTheModAndItsAccessor() throws Exception {
		assertTrue(Example.loadMod(Paths.get("target/classes")) instanceof FriendlyMobsMod);
		MeleeAttackGoal goal = new MeleeAttackGoal(pig, 1, false);
		pig.field_70714_bg.func_75776_a(3, goal);
		// The pig starts with no goals, so the one just added is the first and only entry of the
		// selector's set.
		PrioritizedGoal listed = ((AccessorGoalSelector) pig.field_70714_bg).getAvailableGoals().iterator().next();
		assertSame(goal, listed.goal);
		assertEquals(3, listed.priority);
	}

	@Test
	void firstKillByThePlayerRescuesAndTheSecondIsFinal() {
		rescue(pig);
		assertTrue(pig.isAlive());
		assertEquals(20, pig.getHealth());
		assertSame(player, data(pig).getOwner());
		// Counts goals across both selectors after the rescue.
		assertEquals(5, goals(pig.field_70714_bg) + goals(pig.field_70715_bh));
		// The rescue spawns the bolt last, so it sits at the end of the world's entity list; x 3
		// is the pig's own position.
		LightningBoltEntity bolt = (LightningBoltEntity) world.entities.get(world.entities.size() - 1);
		assertTrue(bolt.visualOnly);
		assertEquals(3, bolt.x);
		rescue(pig);
		assertFalse(pig.isAlive());
	}

	@Test
	void onlyKillsByPlayersOrOwnedMobsBefriend() {
		Pig other = new Pig(world, 6), third = new Pig(world, 9);
		third.hurt(new DamageSource(other), 100);
		assertFalse(third.isAlive());
		rescue(pig);
		pig.func_70624_b(other);
		// The owned pig, already targeting other, kills it: other goes to the pig's owner and the
		// pig drops its target.
		other.hurt(new DamageSource(pig), 100);
		assertSame(player, data(other).getOwner());
		assertNull(pig.func_70638_az());
	}

	@Test
	void ownerAndFirstKillSurviveSaveAndLoad() {
		rescue(pig);
		Pig loaded = new Pig(world, 0), plain = new Pig(world, 0);
		loaded.load(pig.save(new CompoundNBT()));
		assertSame(player, data(loaded).getOwner());
		assertTrue(data(loaded).isFirstKilled());
		// The goals come back from the saved data alone, without a second rescue.
		assertEquals(2, goals(loaded.field_70714_bg));
		// A save from a pig never rescued loads with no owner, no first kill and no goals.
		plain.load(new Pig(world, 0).save(new CompoundNBT()));
		assertFalse(data(plain).hasOwner() || data(plain).isFirstKilled());
		assertEquals(0, goals(plain.field_70714_bg));
	}

	@Test
	void teleportsNearTheOwnerOnlyWhenFarAway() {
		rescue(pig);
		player.func_70107_b(19.5, 0, 0.5);
		world.tick();
		assertEquals(3, pig.x);
		player.func_70107_b(40.5, 0, 0.5);
		pig.func_70681_au().setSeed(7);
		int moves = 0;
		// The loop update puts the pig back at x 3 after every tick, so each tick starts about
		// 37.5 blocks from the owner.
		for (int i = 0; i < 200; i++, pig.func_70107_b(3, 0, 0)) {
			world.tick();
			double dx = Math.abs(pig.x - 41), dz = Math.abs(pig.z - 1);
			if (pig.x != 3) {
				moves++;
				// A landing must be at least 2 from (41, 1) on one axis, within 15.5 on both, and
				// at y 0; the message shows the spot.
				assertTrue((dx >= 2 || dz >= 2) && dx <= 15.5 && dz <= 15.5 && pig.y == 0, pig.x + " " + pig.z);
			}
		}
		// More than 100 of the 200 ticks must move the pig; the fixed seed makes the landing spots
		// repeat between runs.
		assertTrue(moves > 100);
		Pig odd = new Pig(world, 0) {
			protected PathNavigator createNavigation() { return new PathNavigator(this) {}; }
		};
		// A navigator that is neither ground nor flying makes the follow goal refuse the mob, yet
		// rescuing that mob still sets its owner.
		assertThrows(IllegalArgumentException.class, () -> new ModFollowOwnerGoal(odd, 1, 20, 5));
		rescue(odd);
		assertSame(player, data(odd).getOwner());
	}

	@Test
	void onlyFlyingMobsTeleportOntoLeaves() {
		World leafy = Example.flatWorld(new LeavesBlock());
		PlayerEntity owner = new PlayerEntity(leafy);
		leafy.func_217376_c(owner);
		Pig walker = new Pig(leafy, 0), flyer = new Pig(leafy, 0) {
			protected PathNavigator createNavigation() { return new FlyingPathNavigator(this); }
		};
		walker.hurt(new DamageSource(owner), 100);
		flyer.hurt(new DamageSource(owner), 100);
		owner.func_70107_b(40.5, 0, 0.5);
		leafy.tick();
		// With only leaves underfoot, the walker stays at x 0 while the flyer is moved.
		assertEquals(0, walker.x);
		assertNotEquals(0, flyer.x);
	}

	@Test
	void turnsOnWhoeverHurtsTheOwnerOncePerHurt() {
		rescue(pig);
		Pig attacker = new Pig(world, 6);
		player.hurt(new DamageSource(attacker), 1);
		world.tick();
		assertSame(attacker, pig.func_70638_az());
		// Clearing the target and ticking twice must not bring back the same hurt; only the new
		// hurt below retargets.
		pig.func_70624_b(null);
		world.tick();
		world.tick();
		assertNull(pig.func_70638_az());
		player.hurt(new DamageSource(attacker), 1);
		world.tick();
		assertSame(attacker, pig.func_70638_az());
	}

	@Test
	void turnsOnWhatTheOwnerHits() {
		rescue(pig);
		Pig victim = new Pig(world, 6);
		victim.hurt(new DamageSource(player), 1);
		world.tick();
		assertSame(victim, pig.func_70638_az());
	}

	@Test
	void rescuedAnimalsHitForOneWithoutKnockback() {
		Zombie zombie = new Zombie(world);
		for (CreatureEntity mob : new CreatureEntity[] {pig, zombie}) {
			// Damage 4 and knockback 2 are set before each lethal hit; the rescued pig's are
			// overridden while the zombie's damage stays 4.
			mob.attributes.put(Attributes.field_233823_f_, 4D);
			mob.attributes.put(Attributes.field_233824_g_, 2D);
			mob.hurt(new DamageSource(player), 100);
		}
		assertEquals(1, pig.func_233637_b_(Attributes.field_233823_f_));
		assertEquals(0, pig.func_233637_b_(Attributes.field_233824_g_));
		assertEquals(4, zombie.func_233637_b_(Attributes.field_233823_f_));
	}

	@Test
	void ownedMobsSpareTheirOwnerAndOtherOwnedMobs() {
		rescue(pig);
		Pig friend = new Pig(world, 6), stranger = new Pig(world, 9);
		rescue(friend);
		pig.hurt(new DamageSource(player), 1);
		// The stock hurt-by goal must not be able to start on the owner who just hit the pig.
		assertFalse(new HurtByTargetGoal(pig).func_75250_a());
		world.tick();
		assertNull(pig.func_70638_az());
		// Another owned mob is dropped as a target within one tick, while the unowned stranger is
		// kept.
		pig.func_70624_b(friend);
		world.tick();
		assertNull(pig.func_70638_az());
		pig.func_70624_b(stranger);
		world.tick();
		assertSame(stranger, pig.func_70638_az());
	}

	@Test
	void hostilesTargetTheNearestOnlyWhenUnowned() {
		Zombie zombie = new Zombie(world);
		zombie.func_70107_b(10, 0, 0);
		zombie.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(zombie, Pig.class, false));
		rescue(pig);
		// The only Pig in the world here is owned, so the zombie finds no target.
		world.tick();
		assertNull(zombie.func_70638_az());
		Pig stray = new Pig(world, 8);
		world.tick();
		assertSame(stray, zombie.func_70638_az());
	}

	@Test
	void ownershipComparesUuids() {
		rescue(pig);
		PlayerEntity same = new PlayerEntity(world);
		// Loading the player's save gives a separate object the same UUID, and that object must
		// count as the owner.
		same.load(player.save(new CompoundNBT()));
		assertTrue(data(pig).isOwner(same));
		assertFalse(data(pig).isOwner(new PlayerEntity(world)) || data(pig).isOwner(null));
		Pig stray = new Pig(world, 8);
		assertFalse(data(pig).isOwnerOrHasOwner(stray));
		rescue(stray);
		assertTrue(data(pig).isOwnerOrHasOwner(stray) && data(pig).isOwnerOrHasOwner(same));
	}
}
