package com.talrivio.polyglottooltip.core;

import java.util.List;

/** What a search-settings change must invalidate. */
public enum ReloadImpact {
    NONE,
    SEARCH_ONLY,
    FULL_LANGUAGE_RELOAD;

    public static ReloadImpact between(List<? extends String> oldLanguages,
                                       boolean oldLocalizedPinyinMatching,
                                       List<? extends String> newLanguages,
                                       boolean newLocalizedPinyinMatching) {
        // List.equals depends on order, so reordering the languages also forces a full reload. A
        // change to the pinyin flag alone only rebuilds search.
        if (!oldLanguages.equals(newLanguages)) return FULL_LANGUAGE_RELOAD;
        return oldLocalizedPinyinMatching == newLocalizedPinyinMatching ? NONE : SEARCH_ONLY;
    }
}
