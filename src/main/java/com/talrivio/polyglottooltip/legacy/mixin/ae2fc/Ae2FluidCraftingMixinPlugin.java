/*
 * Configures LoadedModMixinPlugin with the mod id ae2fc and leaves every other behaviour to that
 * superclass.
 */
package com.talrivio.polyglottooltip.legacy.mixin.ae2fc;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class Ae2FluidCraftingMixinPlugin extends LoadedModMixinPlugin {
    public Ae2FluidCraftingMixinPlugin() {
        super("ae2fc");
    }
}
