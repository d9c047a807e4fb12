// Stand-in for Minecraft's EntityType, not the real game: only the type fm names.
package net.minecraft.entity;

import net.minecraft.entity.effect.LightningBoltEntity;

public class EntityType<T extends Entity> {
	public static final EntityType<LightningBoltEntity> field_200728_aG = new EntityType<>();
}
