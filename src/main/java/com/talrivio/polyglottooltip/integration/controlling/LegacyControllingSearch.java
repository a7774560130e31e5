/*
 * Supplies Controlling's key-binding search with extra match checks that take the native text, the
 * query, the entry and Controlling's own contains test. Each public matcher first tries the native
 * text as given and then its lower-cased script variants. If that fails, it reads the entry's
 * KeyMapping reflectively and tests every cached language's rendering of the binding's name,
 * category or key. Secondary-language checks return false whenever shouldShowSecondaryLanguage is
 * off.
 */
package com.talrivio.polyglottooltip.integration.controlling;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.core.ChineseScriptPolicy;
import com.talrivio.polyglottooltip.minecraft.ComponentFactory;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.function.BiPredicate;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public final class LegacyControllingSearch {
    private LegacyControllingSearch() {
    }

    public static boolean matchesName(
            String nativeText,
            CharSequence query,
            Object entry,
            BiPredicate<String, CharSequence> contains
    ) {
        if (matchesPrimary(nativeText, query, contains)) {
            return true;
        }
        KeyMapping mapping = getKeyBinding(entry);
        // The mapping's string is wrapped in a translatable component so LanguageCache can render
        // it in each language.
        return mapping != null && matches(query, ComponentFactory.translatable(mapping.m_90860_()), contains);
    }

    public static boolean matchesCategory(
            String nativeText,
            CharSequence query,
            Object entry,
            BiPredicate<String, CharSequence> contains
    ) {
        if (matchesPrimary(nativeText, query, contains)) {
            return true;
        }
        KeyMapping mapping = getKeyBinding(entry);
        return mapping != null && matches(query, ComponentFactory.translatable(mapping.m_90858_()), contains);
    }

    public static boolean matchesKey(
            String nativeText,
            CharSequence query,
            Object entry,
            BiPredicate<String, CharSequence> contains
    ) {
        if (matchesPrimary(nativeText, query, contains)) {
            return true;
        }
        KeyMapping mapping = getKeyBinding(entry);
        // The key uses the mapping's existing component directly instead of building a
        // translatable one.
        return mapping != null && matches(query, mapping.m_90863_(), contains);
    }

    private static boolean matches(
            CharSequence query,
            Component component,
            BiPredicate<String, CharSequence> contains
    ) {
        if (!SecondaryTooltipUtil.shouldShowSecondaryLanguage()) {
            return false;
        }

        List<String> names = LanguageCache.getInstance().resolveComponentsForAll(component);
        for (String name : names) {
            if (matchesCandidate(name, query, contains)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesPrimary(
            String nativeText,
            CharSequence query,
            BiPredicate<String, CharSequence> contains
    ) {
        // The raw text is tested unchanged before any variant, so Controlling's normal match costs
        // nothing extra.
        return contains.test(nativeText, query) || matchesCandidate(nativeText, query, contains);
    }

    private static boolean matchesCandidate(
            String candidate,
            CharSequence query,
            BiPredicate<String, CharSequence> contains
    ) {
        boolean scriptEnabled = ChineseScriptSearchMatcher.isEnabled();
        for (String variant : ChineseScriptPolicy.scriptVariants(candidate, scriptEnabled)) {
            // Lower-casing uses Locale.ROOT so results do not depend on the default locale, for
            // example Turkish dotless i.
            if (contains.test(variant.toLowerCase(Locale.ROOT), query)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getMethod finds public methods, including inherited ones. A null entry, a non-KeyMapping
     * result or any reflection failure yields null, which makes the callers' secondary check
     * false.
     */
    private static KeyMapping getKeyBinding(Object entry) {
        if (entry == null) {
            return null;
        }
        try {
            Method method = entry.getClass().getMethod("getKeybinding");
            Object value = method.invoke(entry);
            return value instanceof KeyMapping mapping ? mapping : null;
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }
}
