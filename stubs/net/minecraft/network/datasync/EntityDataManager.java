// Stand-in for Minecraft's EntityDataManager, not the real game: an entity's defined values by parameter.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
	private final Map<DataParameter<?>, Object> values = new HashMap<>();

	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> owner, IDataSerializer<T> serializer) {
		return new DataParameter<>();
	}

	/**
	 * Registering a key again overwrites its value here; Minecraft's version throws for a
	 * duplicate key.
	 */
	public <T> void func_187214_a(DataParameter<T> key, T value) {
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		return (T) values.get(key);
	}

	public <T> void func_187227_b(DataParameter<T> key, T value) {
		values.put(key, value);
	}
}
