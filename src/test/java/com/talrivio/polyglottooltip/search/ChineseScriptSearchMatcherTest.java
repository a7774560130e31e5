/*
 * Tests that search matching treats traditional and simplified Chinese as the same text, and that
 * ChineseScriptSearchMatcher keeps using cached results after
 * Config.ENABLE_CHINESE_SCRIPT_MATCHING changes until clearCaches is called. Before each test both
 * client languages are set to en_us through ModernClient.use.
 */
package com.talrivio.polyglottooltip.search;

import static com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher.containsMatch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivio.polyglottooltip.Config;
import com.talrivio.polyglottooltip.ModernClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChineseScriptSearchMatcherTest {
    @BeforeEach
    void start() {
        ModernClient.use("en_us", "en_us");
    }

    @Test
    void eitherScriptOfTheCandidateMatchesATrimmedCaseInsensitiveQuery() {
        // The traditional query, padded with spaces, still matches the simplified candidate.
        assertTrue(containsMatch(" 鐵錠 ", "铁锭 Ingot"));
        assertTrue(containsMatch("INGOT", "铁锭 Ingot"));
        assertTrue(containsMatch("", "Stone"));
        assertFalse(containsMatch("gold", "铁锭 Ingot"));
        // A list candidate matches when any one entry does, here the simplified 铁 against the
        // traditional 鐵錠.
        assertTrue(containsMatch("铁", List.of("Stone", "鐵錠")));
        // Variants come lowercased, the traditional form first, then the simplified one.
        assertEquals(List.of("鐵錠 ingot", "铁锭 ingot"), new ArrayList<>(ChineseScriptSearchMatcher.getSearchVariants("鐵錠 Ingot")));
    }

    @Test
    void withMatchingOffItIsAPlainContainsUntilTheCachesAreClearedAfterItIsOn() {
        Config.ENABLE_CHINESE_SCRIPT_MATCHING.set(false);
        ChineseScriptSearchMatcher.clearCaches();
        assertFalse(containsMatch("鐵錠", "铁锭"));
        assertTrue(containsMatch("铁", "铁锭"));
        // With matching off, the indexer offers no variant keys.
        assertEquals(List.of(), indexedVariants("铁锭"));

        Config.ENABLE_CHINESE_SCRIPT_MATCHING.set(true);
        // The false result for this same pair is still cached, so turning matching on shows no
        // effect until clearCaches.
        assertFalse(containsMatch("鐵錠", "铁锭"));
        ChineseScriptSearchMatcher.clearCaches();
        assertTrue(containsMatch("鐵錠", "铁锭"));
        // Only the other script's form is offered, not the key itself.
        assertEquals(List.of("鐵錠"), indexedVariants("铁锭"));
    }

    /**
     * Collects the variant keys that putVariants hands to its sink, ignoring the values.
     */
    private static List<String> indexedVariants(String key) {
        List<String> keys = new ArrayList<>();
        ChineseScriptVariantIndexer.putVariants(key, key, (variant, value) -> keys.add(variant));
        return keys;
    }
}
