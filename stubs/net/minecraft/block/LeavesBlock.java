// Stand-in for Minecraft's LeavesBlock, not the real game.
package net.minecraft.block;

public class LeavesBlock extends Block {
}
