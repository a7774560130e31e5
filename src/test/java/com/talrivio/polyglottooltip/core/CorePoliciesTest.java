/*
 * Tests the core policies without a running game: Chinese script variants, reload impact between
 * two settings, ordering of reload requests, language fallback chains and when secondary lines
 * show.
 */
package com.talrivio.polyglottooltip.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

class CorePoliciesTest {
    @Test
    void normalizedVariantsStartWithTheTrimmedLowerCaseValueThenBothScripts() {
        // normalizedVariants trims and lowercases, keeps the input's script first and then adds
        // the other script.
        assertEquals(Arrays.asList("鐵錠 ingot", "铁锭 ingot"),
                new ArrayList<>(ChineseScriptPolicy.normalizedVariants("  鐵錠 INGOT ", true)));
        // With the flag off, or with no Chinese characters, only the normalized value remains;
        // blank or null input gives an empty result.
        assertEquals(Collections.singletonList("鐵錠"), new ArrayList<>(ChineseScriptPolicy.normalizedVariants("鐵錠", false)));
        assertEquals(Collections.singletonList("stone"), new ArrayList<>(ChineseScriptPolicy.normalizedVariants("Stone", true)));
        assertTrue(ChineseScriptPolicy.normalizedVariants("   ", true).isEmpty());
        assertTrue(ChineseScriptPolicy.normalizedVariants(null, true).isEmpty());
    }

    @Test
    void scriptVariantsKeepTheValueAsItIs() {
        // scriptVariants keeps case and spacing, so whitespace alone stays one variant, while the
        // empty string gives none.
        assertEquals(Arrays.asList("铁锭 Ingot", "鐵錠 Ingot"), new ArrayList<>(ChineseScriptPolicy.scriptVariants("铁锭 Ingot", true)));
        assertEquals(Collections.singletonList("  "), new ArrayList<>(ChineseScriptPolicy.scriptVariants("  ", true)));
        assertTrue(ChineseScriptPolicy.scriptVariants("", true).isEmpty());
    }

    @Test
    void reloadImpactIsOrderSensitiveAndSeparatesTheScriptFlag() {
        List<String> zhJa = Arrays.asList("zh_cn", "ja_jp");
        // The same languages in another order count as a full reload; if only the flag differs,
        // the impact is SEARCH_ONLY; equal lists held in different instances give NONE.
        assertEquals(ReloadImpact.FULL_LANGUAGE_RELOAD, ReloadImpact.between(zhJa, true, Arrays.asList("ja_jp", "zh_cn"), true));
        assertEquals(ReloadImpact.SEARCH_ONLY, ReloadImpact.between(zhJa, true, zhJa, false));
        assertEquals(ReloadImpact.NONE, ReloadImpact.between(zhJa, true, Arrays.asList("zh_cn", "ja_jp"), true));
    }

    @Test
    void onlyTheNewestReloadRequestIsApplied() {
        ReloadRequests requests = new ReloadRequests();
        List<String> applied = new ArrayList<>();
        long stale = requests.begin();
        long newest = requests.begin();
        // The stale id is applied first, yet it runs nothing once a newer request has begun.
        requests.apply(stale, () -> applied.add("stale"));
        requests.apply(newest, () -> applied.add("newest"));
        assertEquals(Collections.singletonList("newest"), applied);
    }

    @Test
    void fallbackChainStartsWithEnglishOnce() {
        assertEquals(Arrays.asList("en_us", "zh_cn"), LanguageCodePolicy.fallbackChain("zh_cn"));
        // en_us always comes first; input EN_US is lowercased and not listed twice.
        assertEquals(Collections.singletonList("en_us"), LanguageCodePolicy.fallbackChain("EN_US"));
    }

    @Test
    void secondaryLinesShowOnlyForAnotherLanguageUnlessForced() {
        // Display languages are compared with the game language ignoring case; an empty list shows
        // nothing, and the force flag shows even the same language.
        assertFalse(SecondaryLanguagePolicy.shouldShow(false, "zh_cn", Collections.singletonList("ZH_CN")));
        assertTrue(SecondaryLanguagePolicy.shouldShow(false, "zh_cn", Arrays.asList("zh_cn", "ja_jp")));
        assertFalse(SecondaryLanguagePolicy.shouldShow(false, "zh_cn", Collections.emptyList()));
        assertTrue(SecondaryLanguagePolicy.shouldShow(true, "zh_cn", Collections.singletonList("zh_cn")));
    }
}
