// Stand-in for Minecraft's DataParameter, not the real game: a key into an entity's data.
package net.minecraft.network.datasync;

public class DataParameter<T> {
}
