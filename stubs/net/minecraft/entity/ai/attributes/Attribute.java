// Stand-in for Minecraft's Attribute, not the real game.
package net.minecraft.entity.ai.attributes;

public class Attribute {
}
