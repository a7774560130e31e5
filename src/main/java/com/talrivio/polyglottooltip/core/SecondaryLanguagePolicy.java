/*
 * Decides whether to show a secondary-language line. It always shows when same-language display is
 * on; otherwise only if some display language differs from the current one, ignoring case.
 */
package com.talrivio.polyglottooltip.core;

public final class SecondaryLanguagePolicy {
    private SecondaryLanguagePolicy() {
    }

    public static boolean shouldShow(boolean showSameLanguageSecondary,
                                     String currentLanguage,
                                     Iterable<? extends String> displayLanguages) {
        if (showSameLanguageSecondary) return true;
        for (String language : displayLanguages) {
            if (!language.equalsIgnoreCase(currentLanguage)) return true;
        }
        return false;
    }
}
