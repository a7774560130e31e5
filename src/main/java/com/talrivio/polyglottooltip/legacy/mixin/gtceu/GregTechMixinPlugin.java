/*
 * Mixin plugin whose only own behaviour is handing "gregtech" to LoadedModMixinPlugin's
 * constructor.
 */
package com.talrivio.polyglottooltip.legacy.mixin.gtceu;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class GregTechMixinPlugin extends LoadedModMixinPlugin
{
    public GregTechMixinPlugin()
    {
        super("gregtech");
    }
}
