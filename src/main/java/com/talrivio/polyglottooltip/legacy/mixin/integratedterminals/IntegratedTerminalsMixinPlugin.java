/*
 * Mixin plugin whose only own behaviour is handing "integratedterminals" to LoadedModMixinPlugin's
 * constructor.
 */
package com.talrivio.polyglottooltip.legacy.mixin.integratedterminals;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class IntegratedTerminalsMixinPlugin
        extends LoadedModMixinPlugin
{
    public IntegratedTerminalsMixinPlugin()
    {
        super("integratedterminals");
    }
}
