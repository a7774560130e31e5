package com.talrivio.polyglottooltip.integration.ae2;

import appeng.api.client.AEStackRendering;
import appeng.api.stacks.AEKey;
import appeng.menu.me.common.GridInventoryEntry;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;

/**
 * Stands in for AE2's "#" tooltip predicate: the term is looked up in AE2's tooltip cache, filled the way AE2 fills
 * it (the lower-cased tooltip lines), then in the tooltip lines of every display language.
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
        String tooltip = tooltipCache.computeIfAbsent(key, what -> AEStackRendering.getTooltip(what).stream()
                .map(Component::getString).collect(Collectors.joining("\n")).toLowerCase(Locale.ROOT));
        if (ChineseScriptSearchMatcher.containsMatch(term, tooltip)) return true;
        if (!SecondaryTooltipUtil.shouldShowSecondaryLanguage()) return false;
        LanguageCache cache = LanguageCache.getInstance();
        for (Component line : AEStackRendering.getTooltip(key)) {
            if (ChineseScriptSearchMatcher.containsMatch(term, cache.resolveComponentsForAll(line).stream()
                    .map(text -> text.toLowerCase(Locale.ROOT)).toList())) {
                return true;
            }
        }
        return false;
    }
}
