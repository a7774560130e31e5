package com.talrivio.polyglottooltip.legacy.minecraft;

import com.talrivio.polyglottooltip.legacy.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

/**
 * The cached aggregation point for item-name lookup. Resolution runs {@link ConsistencyCheck}
 * first and hands off to the special-item resolvers when it asks to.
 */
public final class ItemNames {
    /**
     * Source label used when ConsistencyCheck resolves the names without handing off; diagnostics
     * report it.
     */
    public static final String STANDARD_SOURCE = "standard";
    private static final NameCache<Views> CACHE = new NameCache<Views>();

    private ItemNames() {
    }

    public static SecondaryNames of(ItemStack stack) {
        return views(stack).display(Config.settings().alwaysShow());
    }

    public static SecondaryNames forSearch(ItemStack stack) {
        return views(stack).search;
    }

    /** The cached views for a stack, or the empty views when there is nothing to resolve. */
    private static Views views(ItemStack stack) {
        // A null stack, or one failing this check, gets the shared empty views, and nothing is
        // cached for it.
        if (stack == null || stack.func_190926_b()) {
            return Views.EMPTY;
        }
        SecondaryLanguages.Snapshot snapshot = SecondaryLanguages.snapshot();
        Map<String, SecondaryDictionary> dictionaries = snapshot.dictionaries;
        // With no secondary dictionaries there is nothing to resolve, so nothing is cached either.
        if (dictionaries.isEmpty()) {
            return Views.EMPTY;
        }
        // A renamed item shows its own name, except an enchanted one, whose enchantment names
        // are still needed for search.
        boolean renamed = stack.func_82837_s();
        boolean enchanted = EnchantmentNames.hasEnchantments(stack);
        if (renamed && !enchanted) {
            return Views.EMPTY;
        }
        String language = SecondaryLanguages.currentLanguage();
        int nbtHash = stack.func_77942_o() ? stack.func_77978_p().hashCode() : 0;
        // The generation in the key keeps entries from before a dictionary reload from being hit,
        // and the language makes a language switch miss.
        NameCache.Key key = new NameCache.Key(stack.func_77973_b(), stack.func_77960_j(), nbtHash,
                snapshot.generation, language);
        // Views hold both alwaysShow variants, so alwaysShow is not part of the key.
        Views cached = CACHE.get(key);
        if (cached != null) {
            return cached;
        }
        // A renamed but enchanted stack keeps empty display names, and only its search view
        // carries the enchantment text.
        Views display = renamed ? Views.EMPTY : resolveDisplay(stack, dictionaries, language);
        Views resolved = enchanted ? new Views(display, EnchantmentNames.forSearch(stack,
                dictionaries)) : display;
        CACHE.put(key, resolved);
        return resolved;
    }

    private static Views resolveDisplay(ItemStack stack, Map<String, SecondaryDictionary> dictionaries,
            String language) {
        ConsistencyCheck.Result result = ConsistencyCheck.resolve(stack, dictionaries);
        Map<String, String> names = result.names();
        Map<String, List<String>> untranslated = null;
        // Stays STANDARD_SOURCE unless the check hands off; a hand-off without a resolver leaves
        // the source null.
        String source = STANDARD_SOURCE;
        if (result.handOff()) {
            SpecialItemNameResolvers.Resolution resolution =
                    SpecialItemNameResolvers.resolution(stack, result, dictionaries);
            names = resolution.names();
            untranslated = resolution.untranslated();
            // Diagnostics name the handler type.
            source = resolution.resolver() == null ? null
                    : resolution.resolver().getClass().getSimpleName();
        }
        // The language list is copied, so later changes to the map do not alter these views.
        return new Views(result.primary(), new ArrayList<String>(dictionaries.keySet()), names,
                untranslated, language, source);
    }

    /** Display views for both tooltip modes, plus the search view folded with enchantment text. */
    static final class Views {
        /**
         * Shared by every no-name path; its search view holds no enchantment text.
         */
        private static final Views EMPTY = new Views();

        private final SecondaryNames all;
        private final SecondaryNames distinct;
        private final SecondaryNames search;

        private Views() {
            distinct = all = search = SecondaryNames.EMPTY;
        }

        private Views(Views display, List<String> enchantments) {
            all = display.all;
            distinct = display.distinct;
            // Search extends the all-languages variant even when alwaysShow is off.
            search = all.withAdditionalNames(enchantments);
        }

        Views(String primary, List<String> languages, Map<String, String> names,
                Map<String, List<String>> untranslated, String currentLanguage, String source) {
            all = SecondaryNames.of(primary, languages, names, untranslated, true, currentLanguage)
                    .withSource(source);
            search = all;
            // The second variant is built only when the current language has its own entry in
            // names. Otherwise distinct is the same object as all.
            distinct = names.containsKey(currentLanguage)
                    ? SecondaryNames.of(primary, languages, names, untranslated, false, currentLanguage)
                            .withSource(source)
                    : all;
        }

        SecondaryNames display(boolean alwaysShow) {
            return alwaysShow ? all : distinct;
        }
    }
}
