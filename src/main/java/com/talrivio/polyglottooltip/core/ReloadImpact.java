package com.talrivio.polyglottooltip.core;

import java.util.List;

/** What a search-settings change must invalidate. */
public enum ReloadImpact {
    NONE,
    SEARCH_ONLY,
    FULL_LANGUAGE_RELOAD;

    public static ReloadImpact between(List<? extends String> oldLanguages,
                                       boolean oldScriptMatching,
                                       List<? extends String> newLanguages,
                                       boolean newScriptMatching) {
        // List.equals depends on order, so reordering the languages also forces a full reload. A
        // change to the script-matching flag alone only rebuilds search.
        if (!oldLanguages.equals(newLanguages)) return FULL_LANGUAGE_RELOAD;
        return oldScriptMatching == newScriptMatching ? NONE : SEARCH_ONLY;
    }
}
