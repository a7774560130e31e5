package com.talrivio.polyglottooltip.integration.ae2;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import net.minecraft.network.chat.Component;

/** Search text of a pattern provider in AE2's interface terminal. */
public final class PatternAccessSearchUtil {
    private PatternAccessSearchUtil() {
    }

    /**
     * The lower-cased name as AE2 searches it, then, while secondary names are shown, each secondary name and its
     * script variants, one per line.
     */
    public static String buildProviderSearchText(Component providerName) {
        Set<String> texts = new LinkedHashSet<>();
        texts.add(providerName.getString().toLowerCase(Locale.ROOT));
        if (SecondaryTooltipUtil.shouldShowSecondaryLanguage()) {
            for (String name : LanguageCache.getInstance().resolveComponentsForAll(providerName)) {
                texts.addAll(ChineseScriptSearchMatcher.getSearchVariants(name.toLowerCase(Locale.ROOT)));
            }
        }
        return String.join("\n", texts);
    }
}
