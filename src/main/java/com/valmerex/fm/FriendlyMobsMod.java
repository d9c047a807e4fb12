/*
 * Forge mod entry class registered under the id "fm"; its constructor does nothing.
 */
package com.valmerex.fm;

import net.minecraftforge.fml.common.Mod;

@Mod("fm")
public class FriendlyMobsMod {

    public FriendlyMobsMod() {

    }
}
