// Stand-in for Minecraft's Block, not the real game: any block but AIR is solid.
package net.minecraft.block;

public class Block {
	public static final Block AIR = new Block();
}
