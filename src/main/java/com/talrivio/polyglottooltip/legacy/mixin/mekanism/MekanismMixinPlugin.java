package com.talrivio.polyglottooltip.legacy.mixin.mekanism;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

/** Activates the Mekanism gas-renderer mixins only when Mekanism is present. */
public final class MekanismMixinPlugin extends LoadedModMixinPlugin {
    public MekanismMixinPlugin() {
        // Mod id "mekanism". The gas tooltip mixin applies only when it is loaded.
        super("mekanism");
    }
}
