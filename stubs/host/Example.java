// Stand-in host for the game's launcher: constructs the mod as FML does, then plays out its jobs in a small
// stand-in world and prints what happens.
package host;

import com.valmerex.fm.FriendlyMobData;
import com.valmerex.fm.mixin.AccessorGoalSelector;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class Example {
	public static class Pig extends AnimalEntity {
		public Pig(World world, double x) {
			super(null, world);
			func_70107_b(x, 0, 0);
			world.func_217376_c(this);
		}
	}

	/** Constructs the class annotated @Mod with the modId that META-INF/mods.toml gives. */
	public static Object loadMod(Path modDir) throws Exception {
		// Only the first modId the pattern finds is used and one class is constructed, whereas FML
		// loads every mod that mods.toml lists; values.get(1) is the first element's value, since
		// ASM stores annotation names and values alternately.
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(modDir.resolve("META-INF/mods.toml"))));
		if (!modId.find()) {
			throw new IllegalStateException("No modId in mods.toml");
		}
		String modAnnotation = Type.getDescriptor(Mod.class);
		try (Stream<Path> files = Files.walk(modDir)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
					if (annotation.desc.equals(modAnnotation) && annotation.values.get(1).equals(modId.group(1))) {
						return Class.forName(node.name.replace('/', '.')).getConstructor().newInstance();
					}
				}
			}
		}
		throw new IllegalStateException("No @Mod(\"" + modId.group(1) + "\") in " + modDir);
	}

	public static World flatWorld(Block floor) {
		World world = new World();
		for (int x = -20; x <= 60; x++) {
			for (int z = -20; z <= 20; z++) {
				world.setBlock(new BlockPos(x, -1, z), floor);
			}
		}
		return world;
	}

	static String goals(MobEntity mob) {
		return Stream.of(mob.field_70714_bg, mob.field_70715_bh).flatMap(s -> ((AccessorGoalSelector) s).getAvailableGoals().stream())
				.map(g -> g.goal.getClass().getSimpleName()).collect(Collectors.joining(", "));
	}

	static String name(Entity entity) {
		return entity == null ? "nobody" : entity instanceof PlayerEntity ? "the player" : "pig " + entity.func_110124_au().toString().substring(0, 8);
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Loaded mod class " + loadMod(Paths.get(args[0])).getClass().getName());
		World world = flatWorld(new Block());
		PlayerEntity player = new PlayerEntity(world);
		world.func_217376_c(player);
		Pig pig = new Pig(world, 3), other = new Pig(world, -3);

		pig.hurt(new DamageSource(player), 100);
		LightningBoltEntity bolt = (LightningBoltEntity) world.entities.get(world.entities.size() - 1);
		System.out.println("First kill by the player: " + name(pig) + " alive " + pig.isAlive() + " at health " + pig.getHealth() + ", owned by "
				+ name(((FriendlyMobData) pig).getOwner()) + ", goals " + goals(pig) + "; visual-only lightning bolt " + bolt.visualOnly);

		other.hurt(new DamageSource(pig), 100);
		System.out.println("Killed by " + name(pig) + ": " + name(other) + " alive " + other.isAlive() + ", owned by " + name(((FriendlyMobData) other).getOwner()));

		Pig loaded = new Pig(world, 0);
		loaded.load(pig.save(new CompoundNBT()));
		world.entities.remove(pig);
		System.out.println("Saved and loaded: " + name(loaded) + " owned by " + name(((FriendlyMobData) loaded).getOwner()) + ", goals " + goals(loaded));

		player.func_70107_b(40.5, 0, 0.5);
		System.out.printf("The player walks off to 40.5: the pig is %.1f blocks away%n", Math.sqrt(loaded.func_70068_e(player)));
		world.tick();
		System.out.printf("Next tick the pig is %.1f blocks away, at %.1f, %.1f%n", Math.sqrt(loaded.func_70068_e(player)), loaded.x, loaded.z);

		Pig attacker = new Pig(world, 38);
		player.hurt(new DamageSource(attacker), 1);
		world.tick();
		System.out.println(name(attacker) + " hurts the player: the pig targets " + name(loaded.func_70638_az()));

		Pig victim = new Pig(world, 44);
		victim.hurt(new DamageSource(player), 1);
		world.tick();
		System.out.println("The player hits " + name(victim) + ": the pig targets " + name(loaded.func_70638_az()));

		loaded.hurt(new DamageSource(player), 100);
		System.out.println("Second kill by the player: " + name(loaded) + " alive " + loaded.isAlive());
	}
}
