/*
 * Hands the mod id "mekeng" to LoadedModMixinPlugin, like the other per-mod plugins.
 */
package com.talrivio.polyglottooltip.legacy.mixin.mekanismenergistics;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class MekanismEnergisticsMixinPlugin extends LoadedModMixinPlugin {
    public MekanismEnergisticsMixinPlugin() {
        super("mekeng");
    }
}
