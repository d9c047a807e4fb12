// Stand-in for Minecraft's AxisAlignedBB, not the real game.
package net.minecraft.util.math;

public class AxisAlignedBB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	/**
	 * Stores the bounds as given; Minecraft's constructor sorts each min/max pair.
	 */
	public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public AxisAlignedBB func_186670_a(BlockPos by) {
		return new AxisAlignedBB(minX + by.func_177958_n(), minY + by.func_177956_o(), minZ + by.func_177952_p(), maxX + by.func_177958_n(), maxY + by.func_177956_o(), maxZ + by.func_177952_p());
	}
}
