// Stand-in for Minecraft's World, not the real game: blocks by position and a list of entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World implements IWorldReader {
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, Block> blocks = new HashMap<>();

	public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block); }

	public BlockState func_180495_p(BlockPos pos) {
		return new BlockState(blocks.getOrDefault(pos, Block.AIR));
	}

	/**
	 * Only non-air blocks count here, each as a full cube; Minecraft's version uses each block's
	 * collision shape and also checks other entities.
	 */
	public boolean func_226665_a__(Entity entity, AxisAlignedBB box) {
		for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) {
			for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) {
				for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
					if (blocks.getOrDefault(new BlockPos(x, y, z), Block.AIR) != Block.AIR) {
						return false;
					}
				}
			}
		}
		return true;
	}

	public PlayerEntity func_217371_b(UUID uuid) {
		return (PlayerEntity) entities.stream().filter(e -> e instanceof PlayerEntity && e.func_110124_au().equals(uuid)).findFirst().orElse(null);
	}

	public boolean func_217376_c(Entity entity) { return entities.add(entity); }

	public void tick() {
		new ArrayList<>(entities).forEach(Entity::tick);
		entities.removeIf(e -> e.removed);
	}
}
