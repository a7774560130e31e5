/*
 * Passes the mod id "endermodpacktweaks" to LoadedModMixinPlugin; all behaviour comes from that
 * superclass.
 */
package com.talrivio.polyglottooltip.legacy.mixin.endermodpacktweaks;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class EnderModpackTweaksMixinPlugin extends LoadedModMixinPlugin {
    public EnderModpackTweaksMixinPlugin() {
        super("endermodpacktweaks");
    }
}
