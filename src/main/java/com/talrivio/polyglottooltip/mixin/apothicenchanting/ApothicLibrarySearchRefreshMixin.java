/*
 * Makes the enchantment library screen refreshable by routing the shared refresh hook into the
 * screen's own containerChanged method, which the shadow binds at runtime.
 */
package com.talrivio.polyglottooltip.mixin.apothicenchanting;

import com.talrivio.polyglottooltip.integration.SearchScreenRefresh;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

@Pseudo
@Mixin(targets = "dev.shadowsoffire.apothic_enchanting.library.EnchLibraryScreen", remap = false)
public abstract class ApothicLibrarySearchRefreshMixin implements SearchScreenRefresh.Refreshable {
    @Shadow
    private void containerChanged() {
        // Placeholder body; it never runs once applied.
        throw new AssertionError();
    }

    @Override
    public void polyglot$refreshSearch() {
        containerChanged();
    }
}
