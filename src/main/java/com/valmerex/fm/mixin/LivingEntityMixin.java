/*
 * Mixes ownership and a one-time firstKilled flag into every LivingEntity. The first death of a
 * CreatureEntity caused by a player or by a mob with an owner is cancelled: the creature survives,
 * gains follow and defend goals, becomes owned by that player or the killer's owner, and a
 * lightning bolt is spawned at it. The owner UUID lives in synched entity data and is saved to NBT
 * with firstKilled, and loading a saved owner reinstalls the goals. Afterwards the creature drops
 * any target that has an owner.
 */
package com.valmerex.fm.mixin;

import com.valmerex.fm.FriendlyMobData;
import com.valmerex.fm.ai.ModFollowOwnerGoal;
import com.valmerex.fm.ai.ModOwnerHurtByTargetGoal;
import com.valmerex.fm.ai.ModOwnerHurtTargetGoal;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements FriendlyMobData {

	protected LivingEntityMixin(EntityType<? extends LivingEntity> entityType, World world) {
		super(entityType, world);
	}

	@Shadow
	abstract void func_70606_j(float amount);

	@Shadow
	abstract float func_110138_aP();

	@Unique
	private boolean firstKilled = false;

	@Override
	public boolean isFirstKilled() {
		return this.firstKilled;
	}

	@Inject(at = @At("HEAD"), method = "addAdditionalSaveData")
	public void addAdditionalSaveData(CompoundNBT nbt, CallbackInfo ci) {
		// The "owner" key is written only when a UUID is set, matching the check on load.
		nbt.func_74757_a("firstKilled", firstKilled);
		if (this.getOwnerUUID() != null) {
			nbt.func_186854_a("owner", this.getOwnerUUID());
		}
	}

	@Inject(at = @At("HEAD"), method = "readAdditionalSaveData")
	public void readAdditionalSaveData(CompoundNBT nbt, CallbackInfo ci) {
		this.firstKilled = nbt.func_74767_n("firstKilled");
		// makeFriendly runs again on load because goals added at runtime are not part of the saved
		// data.
		if (nbt.func_186855_b("owner")) {
			this.setOwnerUUID(nbt.func_186857_a("owner"));
			this.makeFriendly();
		}
	}

	@Unique
	private static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(LivingEntity.class, DataSerializers.field_187203_m);
	@Unique
	@Nullable
	public UUID getOwnerUUID() {
		// An empty Optional maps to null.
		return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse(null);
	}

	@Unique
	public void setOwnerUUID(@Nullable UUID uuid) {
		this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
	}

	@SuppressWarnings("ConstantConditions")
	@Nullable
	@Unique
	public LivingEntity getOwner() {
		// Resolved afresh from the stored UUID on each call; an IllegalArgumentException from the
		// lookup also yields null.
		try {
			UUID uuid = this.getOwnerUUID();
			return uuid == null ? null : this.field_70170_p.func_217371_b(uuid);
		} catch (IllegalArgumentException exception) {
			return null;
		}
	}

	@Override
	@Unique
	public void setOwner(LivingEntity owner) {
		// Stores only the owner's UUID; owner must be non-null because its func_110124_au is read.
		this.setOwnerUUID(owner.func_110124_au());
	}

	@Inject(at = @At("HEAD"), method  = "defineSynchedData")
	public void defineSynchedData(CallbackInfo ci) {
		// Must run during data definition so the slot exists before getOwnerUUID or setOwnerUUID
		// touch it.
		this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
	}

	// Tamed animals deal a fixed 1 damage and no knockback
	@Inject(at = @At("HEAD"), method = "getAttributeValue", cancellable = true)
	public void getAttributeValue(Attribute attribute, CallbackInfoReturnable<Double> cir) {
		// Only AnimalEntity instances already rescued are affected; other attributes fall through
		// to vanilla.
		if (((Object)this) instanceof AnimalEntity && this.firstKilled) {
			if (attribute == Attributes.field_233823_f_) {
				cir.setReturnValue(1D);
			} else if (attribute == Attributes.field_233824_g_) {
				cir.setReturnValue(0D);
			}
		}
	}

	// Stop a tamed mob from attacking another owned mob
	@Inject(at = @At("HEAD"), method = "baseTick")
	public void baseTick(CallbackInfo ci) {
		// Checked every base tick: when the current func_70638_az target has an owner, every goal
		// from func_220888_c on both selectors gets func_75251_c and the three target-related
		// calls receive null.
		if (this.firstKilled && ((Object)this) instanceof CreatureEntity) {
			CreatureEntity mobEntity = (CreatureEntity)(Object)this;
			if (mobEntity.func_70638_az() != null && ((FriendlyMobData)mobEntity.func_70638_az()).hasOwner()) {
				mobEntity.field_70714_bg.func_220888_c().forEach(g -> g.func_75251_c());
				mobEntity.field_70715_bh.func_220888_c().forEach(g -> g.func_75251_c());
				mobEntity.func_70604_c(null);
				mobEntity.func_130011_c(null);
				mobEntity.func_70624_b(null);
			}
		}
	}

	// On the first death by a player or an owned mob, the creature survives and joins the killer's owner
	@Inject(at = @At("HEAD"), method = "die", cancellable = true)
	public void die(DamageSource damageSource, CallbackInfo ci) {
		// Qualifies only when not yet rescued, this is a CreatureEntity, and the source's
		// func_76346_g is a player or a FriendlyMobData whose owner is non-null.
		if (!this.firstKilled && ((damageSource.func_76346_g() instanceof PlayerEntity) || (damageSource.func_76346_g() instanceof FriendlyMobData && ((FriendlyMobData)damageSource.func_76346_g()).getOwner() != null)) && ((Object)this) instanceof CreatureEntity) {
			// Set before anything else so the same entity cannot be rescued twice.
			this.firstKilled = true;
			this.func_70606_j(this.func_110138_aP());
			LivingEntity killer = (LivingEntity) damageSource.func_76346_g();
			CreatureEntity mobEntity = (CreatureEntity) (Object) this;
			this.makeFriendly();
			// A mob killer has its goals and targets cleared so it stops attacking the creature
			// that just joined its owner.
			if (killer instanceof MobEntity) {
				MobEntity killerMob = (MobEntity) killer;
				killerMob.field_70714_bg.func_220888_c().forEach(g -> g.func_75251_c());
				killerMob.field_70715_bh.func_220888_c().forEach(g -> g.func_75251_c());
				killerMob.func_70604_c(null);
				killerMob.func_130011_c(null);
				killerMob.func_70624_b(null);
			}

			((FriendlyMobData) mobEntity).setOwner(killer instanceof PlayerEntity ? killer : ((FriendlyMobData) killer).getOwner());
			LightningBoltEntity lightningBoltEntity = new LightningBoltEntity(EntityType.field_200728_aG, mobEntity.field_70170_p);
			lightningBoltEntity.func_70107_b(mobEntity.func_233580_cy_().func_177958_n(), mobEntity.func_233580_cy_().func_177956_o(), mobEntity.func_233580_cy_().func_177952_p());
			lightningBoltEntity.func_233623_a_(true);
			mobEntity.field_70170_p.func_217376_c(lightningBoltEntity);
			// Cancelling at HEAD skips the vanilla death entirely.
			ci.cancel();
		}
	}

	@Unique
	private void makeFriendly() {
		CreatureEntity mobEntity = (CreatureEntity) (Object) this;
		// Goals go in at fixed priorities, lower numbers first, with ModFollowOwnerGoal at speed 1
		// starting beyond 20 blocks and stopping within 5, for ground and flying navigators only, as
		// it accepts no other; afterwards all running goals and targets are reset so the new goals
		// take over.
		mobEntity.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(mobEntity, 1.0D, false));
		if (mobEntity.func_70661_as() instanceof GroundPathNavigator || mobEntity.func_70661_as() instanceof FlyingPathNavigator) {
			mobEntity.field_70714_bg.func_75776_a(5, new ModFollowOwnerGoal(mobEntity, 1, 20, 5));
		}
		mobEntity.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(mobEntity));
		mobEntity.field_70715_bh.func_75776_a(1, new ModOwnerHurtTargetGoal(mobEntity));
		mobEntity.field_70715_bh.func_75776_a(2, new ModOwnerHurtByTargetGoal(mobEntity));
		mobEntity.field_70714_bg.func_220888_c().forEach(g -> g.func_75251_c());
		mobEntity.field_70715_bh.func_220888_c().forEach(g -> g.func_75251_c());
		mobEntity.func_70604_c(null);
		mobEntity.func_130011_c(null);
		mobEntity.func_70624_b(null);
	}
}
