// Stand-in for Minecraft's Entity, not the real game: only the members fm, its example and tests call.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	protected final EntityDataManager field_70180_af = new EntityDataManager();
	public float field_70177_z, field_70125_A;
	public double x, y, z;
	public int tickCount;
	public boolean removed, spectator, passenger;
	protected UUID uuid = UUID.randomUUID();
	private final Random random = new Random();

	public Entity(EntityType<?> type, World world) {
		this.field_70170_p = world;
		this.func_70088_a();
	}

	protected void func_70088_a() {}
	protected void func_213281_b(CompoundNBT nbt) {}
	protected void func_70037_a(CompoundNBT nbt) {}

	public UUID func_110124_au() { return uuid; }
	public double func_226277_ct_() { return x; }
	public double func_226281_cx_() { return z; }
	public Random func_70681_au() { return random; }
	public boolean func_184218_aH() { return passenger; }
	public boolean func_175149_v() { return spectator; }
	public boolean isAlive() { return !removed; }
	public void remove() { removed = true; }

	public void func_70107_b(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		func_70107_b(x, y, z);
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/**
	 * The box is fixed at 0.6 by 1.8 for every entity, unlike Minecraft, which sizes it from the
	 * entity's type.
	 */
	public AxisAlignedBB func_174813_aQ() {
		return new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public double func_70068_e(Entity other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void tick() { func_70030_z(); }
	public void func_70030_z() { tickCount++; }

	/**
	 * Writes only the UUID and subclass data, unlike Minecraft's Entity, which also saves
	 * position, motion and rotation.
	 */
	public CompoundNBT save(CompoundNBT nbt) {
		nbt.func_186854_a("UUID", uuid);
		func_213281_b(nbt);
		return nbt;
	}

	public void load(CompoundNBT nbt) {
		uuid = nbt.func_186857_a("UUID");
		func_70037_a(nbt);
	}
}
