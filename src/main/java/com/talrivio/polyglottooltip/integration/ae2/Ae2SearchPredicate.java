package com.talrivio.polyglottooltip.integration.ae2;

import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.menu.me.common.GridInventoryEntry;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.util.Locale;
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
        if (original.test(entry)) return true;
        AEKey key = entry.getWhat();
        if (key == null) return false;
        if (ChineseScriptSearchMatcher.containsMatch(term, key.getDisplayName().getString().toLowerCase(Locale.ROOT))) {
            return true;
        }
        if (!SecondaryTooltipUtil.shouldShowSecondaryLanguage()) return false;
        LanguageCache cache = LanguageCache.getInstance();
        return ChineseScriptSearchMatcher.containsMatch(term, key instanceof AEItemKey itemKey
                ? cache.resolveSearchNamesForAll(itemKey.toStack())
                : cache.resolveComponentsForAll(key.getDisplayName()));
    }
}
