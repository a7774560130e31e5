package com.talrivio.polyglottooltip.integration.ae2;

import appeng.api.stacks.AEKey;
import appeng.menu.me.common.GridInventoryEntry;

import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for AE2's "#" tooltip predicate: the term is looked up in AE2's tooltip cache, filled the way AE2 fills
 * it (the lower-cased tooltip lines, the mod-name line left out unless AE2 searches it), then in the tooltip of
 * every display language.
 */
public final class Ae2TooltipSearchPredicate implements Predicate<GridInventoryEntry> {
    private final String term;
    private final Map<AEKey, String> tooltipCache;

    public Ae2TooltipSearchPredicate(String term, Map<AEKey, String> tooltipCache) {
        this.term = term;
        this.tooltipCache = tooltipCache;
    }

    @Override
    public boolean test(GridInventoryEntry entry) {
        AEKey key = entry.getWhat();
        if (key == null) return false;
        String tooltip = tooltipCache.computeIfAbsent(key, what ->
                LegacyAe2RegexSearch.buildSearchableTooltip(what).getString().toLowerCase(Locale.ROOT));
        return ChineseScriptSearchMatcher.containsMatch(term, tooltip)
                || ChineseScriptSearchMatcher.containsMatch(term, LegacyAe2RegexSearch.resolveSecondaryTooltip(entry));
    }
}
