/*
 * Gives the language codes to look up in order: en_us first, then the current code; en_us alone
 * when current matches it ignoring case.
 */
package com.talrivio.polyglottooltip.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class LanguageCodePolicy {
    private LanguageCodePolicy() {
    }

    public static List<String> fallbackChain(String current) {
        if ("en_us".equalsIgnoreCase(current)) return Collections.singletonList("en_us");
        return Collections.unmodifiableList(Arrays.asList("en_us", current));
    }
}
