// Stand-in for Minecraft's CompoundNBT, not the real game: named values in a map.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundNBT {
	private final Map<String, Object> values = new HashMap<>();

	public void func_74757_a(String key, boolean value) { values.put(key, value); }
	public boolean func_74767_n(String key) { return Boolean.TRUE.equals(values.get(key)); }
	public void func_186854_a(String key, UUID value) { values.put(key, value); }
	public boolean func_186855_b(String key) { return values.get(key) instanceof UUID; }
	public UUID func_186857_a(String key) { return (UUID) values.get(key); }
}
