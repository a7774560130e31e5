/*
 * Global registry of special name resolvers, consulted in registration order. resolution asks the
 * first accepting resolver for a name in each dictionary language and falls back to the next one
 * when it produces no names or throws; candidates lists all accepting resolvers. Exceptions from
 * accepts or from resolving are logged at debug level and do not reach the caller.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.item.ItemStack;

public final class SpecialItemNameResolvers {

    /**
     * Copy-on-write, so each walk sees a fixed snapshot even if register or clear runs meanwhile.
     */
    private static final List<SpecialItemNameResolver> RESOLVERS = new CopyOnWriteArrayList<>();

    private SpecialItemNameResolvers() {
    }

    /**
     * Null is ignored and duplicates are kept, so a resolver registered twice is consulted twice.
     */
    public static void register(final SpecialItemNameResolver resolver) {
        if (resolver != null) {
            RESOLVERS.add(resolver);
        }
    }

    static void clear() {
        RESOLVERS.clear();
    }

    /** Resolvers that accept the stack, in registration order. */
    public static List<SpecialItemNameResolver> candidates(final ItemStack stack) {
        // Returns a new list on each call; a resolver whose accepts throws is left out.
        final List<SpecialItemNameResolver> accepted = new ArrayList<SpecialItemNameResolver>();
        for (final SpecialItemNameResolver resolver : RESOLVERS) {
            if (accepts(resolver, stack)) {
                accepted.add(resolver);
            }
        }
        return accepted;
    }

    /** Names from the first accepting resolver that produced any; `resolver` is null when none did. */
    public static final class Resolution {

        /**
         * Result when no resolver yields names: empty maps and a null resolver.
         */
        static final Resolution NONE = new Resolution(
                Collections.<String, String>emptyMap(),
                Collections.<String, List<String>>emptyMap(),
                null);

        private final Map<String, String> names;
        private final Map<String, List<String>> untranslated;
        private final SpecialItemNameResolver resolver;

        private Resolution(final Map<String, String> names,
                           final Map<String, List<String>> untranslated,
                           final SpecialItemNameResolver resolver) {
            this.names = names;
            this.untranslated = untranslated;
            this.resolver = resolver;
        }

        public Map<String, String> names() {
            return names;
        }

        public Map<String, List<String>> untranslated() {
            return untranslated;
        }

        public SpecialItemNameResolver resolver() {
            return resolver;
        }
    }

    /** Names from the first accepting resolver that produced any; empty when none did. */
    public static Map<String, String> resolve(final ItemStack stack, final ConsistencyCheck.Result result,
                                              final Map<String, SecondaryDictionary> dictionaries) {
        return resolution(stack, result, dictionaries).names();
    }

    public static Resolution resolution(final ItemStack stack, final ConsistencyCheck.Result result,
                                        final Map<String, SecondaryDictionary> dictionaries) {
        for (final SpecialItemNameResolver resolver : RESOLVERS) {
            if (!accepts(resolver, stack)) {
                continue;
            }
            try {
                final Map<String, String> names = new LinkedHashMap<>();
                final Map<String, List<String>> untranslated = new LinkedHashMap<>();
                for (final Map.Entry<String, SecondaryDictionary> entry : dictionaries.entrySet()) {
                    // A null ResolvedName leaves that language out; untranslated parts are
                    // recorded only for partial names.
                    final ResolvedName name = resolver.resolveName(stack, result, entry.getKey(), entry.getValue());
                    if (name != null) {
                        names.put(entry.getKey(), name.name());
                        if (name.partial()) {
                            untranslated.put(entry.getKey(), name.untranslated());
                        }
                    }
                }
                // With dictionaries for de_de and fr_fr and a resolver returning null for both,
                // names is empty and the loop goes on to the next resolver.
                if (!names.isEmpty()) {
                    return new Resolution(names, untranslated, resolver);
                }
                // Fall through when an accepted resolver produced no names.
            } catch (final RuntimeException error) {
                failed(resolver, error);
            }
        }
        // Also reached for an empty dictionaries map, since every accepting resolver then produces
        // no names.
        return Resolution.NONE;
    }

    private static boolean accepts(final SpecialItemNameResolver resolver, final ItemStack stack) {
        try {
            return resolver.accepts(stack);
        } catch (final RuntimeException error) {
            failed(resolver, error);
            return false;
        }
    }

    private static void failed(final SpecialItemNameResolver resolver, final RuntimeException error) {
        // The debug key combines resolver class and exception class, so repeats of the same
        // failure share a key.
        FailureLog.debug("resolver|" + resolver.getClass().getName() + "|" + error.getClass().getName(),
                "Special name resolver " + resolver.getClass().getName() + " failed", error);
    }
}
