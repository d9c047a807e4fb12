// Stand-in for Minecraft's Attributes, not the real game: attack damage and attack knockback.
package net.minecraft.entity.ai.attributes;

public class Attributes {
	public static final Attribute field_233823_f_ = new Attribute();
	public static final Attribute field_233824_g_ = new Attribute();
}
