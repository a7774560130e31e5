/*
 * Passes the mod id "extracells" to LoadedModMixinPlugin; all behaviour comes from that
 * superclass.
 */
package com.talrivio.polyglottooltip.legacy.mixin.extracells;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class ExtraCellsMixinPlugin extends LoadedModMixinPlugin {
    public ExtraCellsMixinPlugin() {
        super("extracells");
    }
}
