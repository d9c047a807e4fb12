// Stand-in for Minecraft's WalkNodeProcessor, not the real game: air over a solid block is walkable.
package net.minecraft.pathfinding;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class WalkNodeProcessor {
	public static PathNodeType func_237231_a_(IWorldReader world, BlockPos pos) {
		if (world.func_180495_p(pos).func_177230_c() != Block.AIR) {
			return PathNodeType.BLOCKED;
		}
		return world.func_180495_p(pos.func_177977_b()).func_177230_c() != Block.AIR ? PathNodeType.WALKABLE : PathNodeType.OPEN;
	}
}
