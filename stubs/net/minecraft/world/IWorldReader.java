// Stand-in for Minecraft's IWorldReader, not the real game.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public interface IWorldReader {
	BlockState func_180495_p(BlockPos pos);
	boolean func_226665_a__(Entity entity, AxisAlignedBB box);
}
