/*
 * Redirects the String.contains call in ExtendedAE's pattern terminal search. A candidate then
 * also matches when the query matches a Chinese-script variant of its primary name or one of its
 * cached secondary-language names. @Pseudo and require = 0 let the mixin load without failing when
 * the target class or the call site is absent.
 */
package com.talrivio.polyglottooltip.mixin.ae2;

import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.GenericStack;

import com.llamalad7.mixinextras.sugar.Local;
import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Fabric ExtendedAE pattern terminal screen.
 * Also matches the search term against Chinese-script variants and the cached secondary-language names.
 */
@Pseudo
@Mixin(targets = "com.github.glodblock.extendedae.client.gui.GuiExPatternTerminal", remap = false)
public class ExtendedAePatternTerminalSearchMixin {

    /**
     * Replaces primaryName.contains(searchTerm). The candidate is the method's first GenericStack
     * local, and its key decides which name lookup is used.
     */
    @Redirect(
            method = "itemStackMatchesSearchTerm(Lnet/minecraft/class_1799;Ljava/lang/String;Z)Z",
            at = @At(value = "INVOKE", target = "Ljava/lang/String;contains(Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0
    )
    private boolean polyglot$matchSecondaryCandidateName(
            String primaryName,
            CharSequence searchTerm,
            @Local(ordinal = 0) GenericStack candidate
    ) {
        // The checks run cheapest first: plain substring, then script variants, then the language
        // cache lookup.
        if (primaryName.contains(searchTerm)) {
            return true;
        }

        String query = searchTerm.toString();
        if (ChineseScriptSearchMatcher.containsMatch(query, primaryName)) {
            return true;
        }

        List<String> names;
        // An item key is turned into a stack for the search-name lookup, while any other kind of
        // key falls back to the components of its display name.
        if (candidate.what() instanceof AEItemKey itemKey) {
            names = LanguageCache.getInstance().resolveSearchNamesForAll(itemKey.toStack());
        } else {
            names = LanguageCache.getInstance().resolveComponentsForAll(candidate.what().getDisplayName());
        }

        return ChineseScriptSearchMatcher.containsMatch(query, names);
    }
}
