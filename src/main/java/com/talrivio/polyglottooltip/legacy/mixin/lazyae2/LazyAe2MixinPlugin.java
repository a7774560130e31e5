package com.talrivio.polyglottooltip.legacy.mixin.lazyae2;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

/** Activates LazyAE2 search mixins only while LazyAE2 / Threng is installed. */
public final class LazyAe2MixinPlugin extends LoadedModMixinPlugin {
    public LazyAe2MixinPlugin() {
        // Mod id "threng", the package the targeted assembler classes live in.
        super("threng");
    }
}
