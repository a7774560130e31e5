package com.talrivio.polyglottooltip.legacy.integration.jei;

import java.util.function.Predicate;

import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.search.PrefixInfo;
import mezz.jei.search.TokenInfo;

/**
 * A bare, unprefixed JEI search token. The low-memory filter recognizes it by its class and also
 * matches it against secondary-language names.
 */
public final class HeiFilterToken extends TokenInfo {
    private HeiFilterToken(String text) {
        super(text, PrefixInfo.NO_PREFIX);
    }

    /** Wraps bare, non-empty tokens; any other token is returned unchanged. */
    public static TokenInfo fromParsed(TokenInfo parsed) {
        // Null, prefixed and empty tokens pass through unchanged and keep native matching only.
        if (parsed == null || parsed.prefixInfo != PrefixInfo.NO_PREFIX || parsed.token.isEmpty()) {
            return parsed;
        }
        return new HeiFilterToken(parsed.token);
    }

    /** Adds the secondary-name pass only for tokens created by {@link #fromParsed}. */
    public static Predicate<IIngredientListElement<?>> filter(
            TokenInfo token, Predicate<IIngredientListElement<?>> nativeFilter) {
        // Only the subclass marks a token for the extra pass. A plain TokenInfo with the same text
        // gets the native filter alone.
        return token instanceof HeiFilterToken
                ? JeiSearch.lowMemoryFilter(token.token, nativeFilter) : nativeFilter;
    }
}
