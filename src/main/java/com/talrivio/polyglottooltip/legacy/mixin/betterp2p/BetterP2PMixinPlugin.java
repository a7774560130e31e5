/*
 * Passes the mod id "betterp2p" to LoadedModMixinPlugin; all behaviour comes from that superclass.
 */
package com.talrivio.polyglottooltip.legacy.mixin.betterp2p;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class BetterP2PMixinPlugin extends LoadedModMixinPlugin {
    public BetterP2PMixinPlugin() {
        super("betterp2p");
    }
}
