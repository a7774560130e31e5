/*
 * Hands the mod id "modularui" to LoadedModMixinPlugin, like the other per-mod plugins.
 */
package com.talrivio.polyglottooltip.legacy.mixin.modularui;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class ModularUiMixinPlugin extends LoadedModMixinPlugin {
    public ModularUiMixinPlugin() {
        super("modularui");
    }
}
