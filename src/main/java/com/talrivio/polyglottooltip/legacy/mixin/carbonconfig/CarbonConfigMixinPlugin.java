/*
 * Passes the mod id "carbonconfig" to LoadedModMixinPlugin; all behaviour comes from that
 * superclass.
 */
package com.talrivio.polyglottooltip.legacy.mixin.carbonconfig;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class CarbonConfigMixinPlugin extends LoadedModMixinPlugin {
    public CarbonConfigMixinPlugin() {
        super("carbonconfig");
    }
}
