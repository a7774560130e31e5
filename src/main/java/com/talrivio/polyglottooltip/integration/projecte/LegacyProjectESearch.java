/*
 * Decides whether an item entry matches a search query, first by the name passed in and then, when
 * a secondary language is shown, by every name LanguageCache resolves for the item. The item stack
 * is reached reflectively through a createStack method on the opaque info object. Each candidate
 * name is tried in its Chinese script variants through the caller's containment test.
 */
package com.talrivio.polyglottooltip.integration.projecte;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.core.ChineseScriptPolicy;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.function.BiPredicate;

import net.minecraft.world.item.ItemStack;

public final class LegacyProjectESearch {
    private LegacyProjectESearch() {
    }

    public static boolean matches(String nativeName,
                                  CharSequence query,
                                  Object itemInfo,
                                  BiPredicate<String, CharSequence> containsText) throws ReflectiveOperationException {
        if (matchesCandidate(nativeName, query, containsText)) return true;
        if (!SecondaryTooltipUtil.shouldShowSecondaryLanguage()) return false;

        // The method is looked up by name on the runtime class on each call; a missing method or a
        // failed invocation propagates to the caller as ReflectiveOperationException.
        Method createStackMethod = itemInfo.getClass().getMethod("createStack");
        Object value = createStackMethod.invoke(itemInfo);
        if (!(value instanceof ItemStack stack)) return false;

        for (String candidate : LanguageCache.getInstance().resolveSearchNamesForAll(stack)) {
            if (matchesCandidate(candidate, query, containsText)) return true;
        }
        return false;
    }

    private static boolean matchesCandidate(String candidate,
                                            CharSequence query,
                                            BiPredicate<String, CharSequence> containsText) {
        boolean includeChineseScriptSearch = ChineseScriptSearchMatcher.isEnabled();
        for (String searchName : ChineseScriptPolicy.scriptVariants(candidate, includeChineseScriptSearch)) {
            // Only the candidate is lowercased with Locale.ROOT; the query is passed unchanged, so
            // any case folding of the query is the caller's job.
            if (containsText.test(searchName.toLowerCase(Locale.ROOT), query)) return true;
        }
        return false;
    }
}
