/*
 * At the start of either getter, clears an AE2 item stack's cached display name and tooltip
 * whenever Ae2Search's generation counter has changed since that stack's last clear. The stored
 * generation is updated only while search is enabled. A change made while search is disabled is
 * therefore caught once it is enabled again.
 */
package com.talrivio.polyglottooltip.legacy.mixin.ae2;

import com.talrivio.polyglottooltip.legacy.integration.ae2.Ae2Search;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Invalidate AE2's stack-name caches when the search generation changes. */
@Pseudo
@Mixin(targets = "appeng.util.item.AEItemStack", remap = false)
public abstract class Ae2NameCacheMixin {
    @Shadow private String displayName;
    @Shadow private List<String> tooltip;
    /**
     * Starts at 0 for every stack, so a stack's first access clears its caches only when the
     * global generation is nonzero.
     */
    @Unique private int polyglot$generation;

    @Inject(method = {"getDisplayName", "getToolTip"}, at = @At("HEAD"), require = 0)
    private void polyglot$invalidate(CallbackInfoReturnable<?> cir) {
        int generation = Ae2Search.generation();
        if (polyglot$generation != generation && Ae2Search.enabled()) {
            displayName = null;
            tooltip = null;
            polyglot$generation = generation;
        }
    }
}
