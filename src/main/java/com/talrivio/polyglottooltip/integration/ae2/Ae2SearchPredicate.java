/*
 * Wraps AE2's name predicate so that an entry also matches when ChineseScriptSearchMatcher finds
 * the term in its primary name or its secondary-language names.
 */
package com.talrivio.polyglottooltip.integration.ae2;

import appeng.menu.me.common.GridInventoryEntry;

import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.util.function.Predicate;

/** AE2's plain-term name predicate, widened to script variants and the secondary-language names. */
public final class Ae2SearchPredicate implements Predicate<GridInventoryEntry> {
    private final String term;
    private final Predicate<GridInventoryEntry> original;

    public Ae2SearchPredicate(String term, Predicate<GridInventoryEntry> original) {
        this.term = term;
        this.original = original;
    }

    @Override
    public boolean test(GridInventoryEntry entry) {
        // The checks short-circuit in order. AE2's own test runs first, so the name lookups happen
        // only for entries it rejects, and the secondary names are resolved only if the primary
        // name also fails.
        return original.test(entry)
                || ChineseScriptSearchMatcher.containsMatch(term, LegacyAe2RegexSearch.resolvePrimaryName(entry))
                || ChineseScriptSearchMatcher.containsMatch(term, LegacyAe2RegexSearch.resolveSecondaryNames(entry));
    }
}
