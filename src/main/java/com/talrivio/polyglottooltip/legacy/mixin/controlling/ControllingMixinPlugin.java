/*
 * Passes the mod id "controlling" to LoadedModMixinPlugin; all behaviour comes from that
 * superclass.
 */
package com.talrivio.polyglottooltip.legacy.mixin.controlling;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class ControllingMixinPlugin extends LoadedModMixinPlugin {
    public ControllingMixinPlugin() {
        super("controlling");
    }
}
