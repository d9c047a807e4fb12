/*
 * Ownership contract that the living-entity mixin adds to every living entity; the default helpers
 * build on getOwner, and isOwner compares the two entities' func_110124_au values rather than
 * object references.
 */
package com.valmerex.fm;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;

public interface FriendlyMobData {
	@Nullable
	LivingEntity getOwner();
	void setOwner(LivingEntity owner);

	boolean isFirstKilled();

	@SuppressWarnings("ConstantConditions")
	default boolean hasOwner() {
		return getOwner() != null;
	}

	@SuppressWarnings("ConstantConditions")
	default boolean isOwner(LivingEntity entity) {
		LivingEntity owner = this.getOwner();
		return owner != null && entity != null && owner.func_110124_au().equals(entity.func_110124_au());
	}

	@SuppressWarnings("ConstantConditions")
	default boolean isOwnerOrHasOwner(LivingEntity entity) {
		// True when entity is this mob's own owner, or when entity itself has an owner.
		return isOwner(entity) || ((FriendlyMobData)entity).hasOwner();
	}
}
