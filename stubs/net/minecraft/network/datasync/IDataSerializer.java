// Stand-in for Minecraft's IDataSerializer, not the real game: nothing is sent over a network here.
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
}
