package com.talrivio.polyglottooltip.search;

import com.talrivio.polyglottooltip.Config;
import com.talrivio.polyglottooltip.core.ChineseScriptPolicy;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Contains-matching for search boxes over the simplified and traditional forms of a candidate.
 * With script matching off it is a plain trimmed, case-insensitive contains.
 */
public final class ChineseScriptSearchMatcher {
    /** Access-ordered, so the least recently used candidate goes first once 4096 are held. */
    private static final Map<String, Set<String>> VARIANTS = Collections.synchronizedMap(
            new LinkedHashMap<>(256, 0.75F, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, Set<String>> eldest) {
                    return size() > 4096;
                }
            });

    private ChineseScriptSearchMatcher() {
    }

    public static boolean isEnabled() {
        return Config.ENABLE_CHINESE_SCRIPT_MATCHING.get();
    }

    /** The normalized value first, then its script variants when matching is on. */
    public static Set<String> getSearchVariants(String value) {
        return VARIANTS.computeIfAbsent(value, key -> ChineseScriptPolicy.normalizedVariants(key, isEnabled()));
    }

    /** An empty query matches everything, as String.contains("") does. */
    public static boolean containsMatch(String query, String candidate) {
        String normalizedQuery = ChineseScriptPolicy.normalize(query);
        if (normalizedQuery.isEmpty()) return true;
        for (String variant : getSearchVariants(candidate)) {
            if (variant.contains(normalizedQuery)) return true;
        }
        return false;
    }

    public static boolean containsMatch(String query, Iterable<String> candidates) {
        for (String candidate : candidates) {
            if (containsMatch(query, candidate)) return true;
        }
        return false;
    }

    public static void clearCaches() {
        VARIANTS.clear();
    }
}
