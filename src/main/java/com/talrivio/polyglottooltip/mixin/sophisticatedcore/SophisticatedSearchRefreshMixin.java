/*
 * Records the latest phrase passed to the storage screen's onSearchPhraseChange and, on refresh,
 * feeds that phrase back through the same method so the current filter runs again. The stored
 * phrase starts empty and is reset whenever addSearchBox runs, so a refresh before any typing
 * replays an empty search.
 */
package com.talrivio.polyglottooltip.mixin.sophisticatedcore;

import com.talrivio.polyglottooltip.integration.SearchScreenRefresh;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(
    targets = "net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase",
    remap = false
)
public abstract class SophisticatedSearchRefreshMixin implements SearchScreenRefresh.Refreshable {
    /**
     * Shadow stub whose body is bound to the target's method once applied, so the AssertionError
     * is not reached.
     */
    @Shadow
    private void onSearchPhraseChange(String phrase) {
        throw new AssertionError();
    }

    @Unique
    private String polyglotTooltip$query = "";

    @Inject(method = "addSearchBox", at = @At("HEAD"))
    private void polyglotTooltip$resetQuery(CallbackInfo callback) {
        this.polyglotTooltip$query = "";
    }

    @Inject(method = "onSearchPhraseChange", at = @At("HEAD"))
    private void polyglotTooltip$captureQuery(String phrase, CallbackInfo callback) {
        this.polyglotTooltip$query = phrase;
    }

    @Override
    public void polyglot$refreshSearch() {
        // This replayed call passes through the HEAD injection again, which stores the same
        // phrase.
        this.onSearchPhraseChange(this.polyglotTooltip$query);
    }
}
