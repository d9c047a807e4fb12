// Stand-in host for the game's launcher: boots Mixin, which calls the connector that the mod's manifest names,
// then hands each game class to Mixin's transformer as it loads.
package host;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Agent {
	public static void premain(String modDir, Instrumentation instrumentation) {
		host.MixinService.modDir = modDir;
		MixinBootstrap.init();
		MixinBootstrap.getPlatform().inject();
		host.MixinService.phases.accept(Phase.DEFAULT);
		IMixinTransformer transformer = ((host.MixinService) MixinService.getService()).createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				if (!name.startsWith("net/minecraft/")) {
					return null;
				}
				String className = name.replace('/', '.');
				return transformer.transformClassBytes(className, className, bytes);
			}
		});
	}
}
