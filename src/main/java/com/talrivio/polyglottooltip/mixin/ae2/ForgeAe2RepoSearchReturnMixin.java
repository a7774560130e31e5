/*
 * Rewrites the predicate list that AE2's repository search builds from a search string so that
 * name and tooltip terms can also match secondary-language text. After getPredicates returns, each
 * predicate is paired by position with the split terms read from local slot 2. Recognized name
 * predicates are wrapped in Ae2SearchPredicate, and tooltip predicates for '#' terms are replaced
 * by Ae2TooltipSearchPredicate backed by the shadowed tooltip cache. The returned list is replaced
 * only when at least one entry changed.
 */
package com.talrivio.polyglottooltip.mixin.ae2;

import appeng.api.stacks.AEKey;
import appeng.menu.me.common.GridInventoryEntry;

import com.llamalad7.mixinextras.sugar.Local;
import com.talrivio.polyglottooltip.integration.ae2.Ae2SearchPredicate;
import com.talrivio.polyglottooltip.integration.ae2.Ae2TooltipSearchPredicate;
import com.talrivio.polyglottooltip.integration.ae2.ForgeAe2RepoSearchLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(
        targets = "appeng.client.gui.me.search.RepoSearch",
        remap = false)
public abstract class ForgeAe2RepoSearchReturnMixin {
    /**
     * Predicate kinds are recognized by comparing these strings with each predicate's runtime
     * class name.
     */
    private static final String NAME_SEARCH_PREDICATE =
            "appeng.client.gui.me.search.NameSearchPredicate";
    private static final String TOOLTIP_SEARCH_PREDICATE =
            "appeng.client.gui.me.search.TooltipsSearchPredicate";

    @Shadow
    @Final
    private Map<AEKey, String> tooltipCache;

    @Inject(
            method = "getPredicates(Ljava/lang/String;)Ljava/util/List;",
            at = @At("RETURN"),
            cancellable = true,
            remap = false,
            require = 1
    )
    private void polyglottooltip$extendPredicates(
            String searchString,
            CallbackInfoReturnable<List<Predicate<GridInventoryEntry>>> cir,
            @Local(index = 2) String[] searches
    ) {
        List<Predicate<GridInventoryEntry>> predicates = cir.getReturnValue();
        // Pairing by position only holds with exactly one predicate per term, so any mismatch
        // leaves AE2's list untouched.
        if (predicates == null || searches == null || predicates.size() != searches.length) {
            return;
        }

        // The copy is made lazily, on the first replacement, so AE2's own list is returned as is
        // when nothing is replaced.
        List<Predicate<GridInventoryEntry>> extended = null;
        for (int i = 0; i < searches.length; i++) {
            String term = searches[i];
            Predicate<GridInventoryEntry> predicate = predicates.get(i);
            if (term == null || predicate == null) {
                continue;
            }

            String predicateClass = predicate.getClass().getName();
            // For a term such as "#fire", the tooltip predicate is swapped for one that searches
            // "fire" with the '#' stripped.
            if (TOOLTIP_SEARCH_PREDICATE.equals(predicateClass) && term.startsWith("#")) {
                if (extended == null) {
                    extended = new ArrayList<>(predicates);
                }
                extended.set(i, new Ae2TooltipSearchPredicate(term.substring(1), tooltipCache));
                continue;
            }

            // Empty terms and terms whose first character is not @, #, $ or * count as plain name
            // terms: "iron" qualifies, while "@ae2" does not.
            if (term.isEmpty() || "@#$*".indexOf(term.charAt(0)) < 0) {
                if (!NAME_SEARCH_PREDICATE.equals(predicateClass)
                        && !ForgeAe2RepoSearchLayout.isGtoNamePredicate(predicateClass)) {
                    continue;
                }

                if (extended == null) {
                    extended = new ArrayList<>(predicates);
                }
                extended.set(i, new Ae2SearchPredicate(term, predicate));
            }
        }

        if (extended != null) {
            cir.setReturnValue(extended);
        }
    }
}
