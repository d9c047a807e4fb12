// Stand-in for Minecraft's BlockPos, not the real game.
package net.minecraft.util.math;

public class BlockPos {
	private final int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_177958_n() { return x; }
	public int func_177956_o() { return y; }
	public int func_177952_p() { return z; }
	public BlockPos func_177977_b() { return new BlockPos(x, y - 1, z); }
	public BlockPos func_177973_b(BlockPos other) { return new BlockPos(x - other.x, y - other.y, z - other.z); }
	public BlockPos func_239590_i_() { return this; }

	public boolean equals(Object o) {
		return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
	}

	public int hashCode() { return (x * 31 + y) * 31 + z; }
}
