/*
 * Configures LoadedModMixinPlugin with the mod id appliedenergistics2 and inherits all other
 * behaviour.
 */
package com.talrivio.polyglottooltip.legacy.mixin.ae2;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class Ae2MixinPlugin extends LoadedModMixinPlugin {
    public Ae2MixinPlugin() {
        super("appliedenergistics2");
    }
}
