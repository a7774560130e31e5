/*
 * Exposes the repo field of AE2's monitorable terminal GUI as an ItemRepo, and lets callers invoke
 * its no-argument setScrollBar method from outside the class.
 */
package com.talrivio.polyglottooltip.legacy.mixin.ae2;

import appeng.client.me.ItemRepo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Pseudo
@Mixin(targets = "appeng.client.gui.implementations.GuiMEMonitorable", remap = false)
public interface Ae2TerminalAccessor {
    @Accessor(value = "repo", remap = false)
    ItemRepo polyglot$repo();

    @Invoker(value = "setScrollBar", remap = false)
    void polyglot$setScrollBar();
}
