/*
 * Registers the fm mixin configuration file with Mixin so the mixin classes in it get applied.
 */
package com.valmerex.fm;

import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.connect.IMixinConnector;

public class MixinConnector implements IMixinConnector {
	@Override
	public void connect() {
		Mixins.addConfigurations("assets/fm/fm.mixins.json");
	}
}
