/*
 * Resolves item names and text components in each configured language and memoizes the item
 * results. replaceLanguages installs an immutable LanguageSnapshot holding one entry per
 * ClientLanguage with its legacy key map, plus an optional English language. Each reader takes the
 * volatile snapshot once per call, so a concurrent swap cannot mix two language sets within one
 * result. Display and search names are cached per ItemStackSnapshotKey inside the snapshot, so
 * installing a new one drops both caches together. Resolvers and decorators registered statically
 * are passed to ItemStackNameAdapter on every uncached resolution.
 */
package com.talrivio.polyglottooltip;

import com.talrivio.polyglottooltip.minecraft.ComponentLanguageResolver;
import com.talrivio.polyglottooltip.minecraft.ItemNameDecorator;
import com.talrivio.polyglottooltip.minecraft.ItemStackNameAdapter;
import com.talrivio.polyglottooltip.minecraft.ItemStackSnapshotKey;
import com.talrivio.polyglottooltip.minecraft.SpecialItemNameResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Cache for language lookups and item-name resolution.
 *
 * <p>Fallback lookups in legacy language entries are kept here so callers do not need
 * to repeat fallback-key handling.
 */
public final class LanguageCache {

    private static final LanguageCache INSTANCE = new LanguageCache();
    /**
     * These lists are unsynchronized: the static register methods append to them, and every
     * uncached resolution iterates them.
     */
    private static final List<SpecialNameResolver> SPECIAL_NAME_RESOLVERS = new ArrayList<>();
    private static final List<ItemNameDecorator> NAME_DECORATORS = new ArrayList<>();
    private final ItemStackNameAdapter itemStackNames = new ItemStackNameAdapter();
    /**
     * Starts with no languages and no English, so the per-language lookups return empty lists or
     * an empty Optional until replaceLanguages runs.
     */
    private volatile LanguageSnapshot languageSnapshot =
            new LanguageSnapshot(Collections.emptyList(), null);
    @FunctionalInterface
    public interface SpecialNameResolver extends SpecialItemNameResolver {
        @Override
        Optional<String> resolve(ItemStack stack, Function<Component, Optional<String>> componentResolver);
    }

    private LanguageCache() {
    }

    public static LanguageCache getInstance() {
        return INSTANCE;
    }

    public static void registerSpecialNameResolver(SpecialNameResolver resolver) {
        SPECIAL_NAME_RESOLVERS.add(resolver);
    }

    public static void registerNameDecorator(ItemNameDecorator decorator) {
        NAME_DECORATORS.add(decorator);
    }

    public void replaceLanguages(List<ClientLanguage> languages) {
        replaceLanguages(languages, null);
    }

    public void replaceLanguages(List<ClientLanguage> languages, ClientLanguage englishLanguage) {
        replaceLanguages(languages, englishLanguage, Collections.emptyList());
    }

    /**
     * Legacy maps pair with languages by index: missing ones become empty maps and extra ones are
     * ignored. For example, three languages with one legacy map give the map to the first language
     * only. Each map is copied into an unmodifiable map, so later changes by the caller have no
     * effect.
     */
    public void replaceLanguages(List<ClientLanguage> languages,
                                 ClientLanguage englishLanguage,
                                 List<Map<String, String>> legacyLanguageEntries) {
        List<LanguageEntry> entries = new ArrayList<>(languages.size());
        for (int index = 0; index < languages.size(); index++) {
            Map<String, String> legacyEntries = index < legacyLanguageEntries.size()
                    ? Collections.unmodifiableMap(new LinkedHashMap<>(legacyLanguageEntries.get(index)))
                    : Collections.emptyMap();
            entries.add(new LanguageEntry(languages.get(index), legacyEntries));
        }
        languageSnapshot = new LanguageSnapshot(
                Collections.unmodifiableList(entries), englishLanguage);
    }

    public List<String> resolveDisplayNamesForAll(ItemStack stack) {
        // Read once so that the cache and the languages used to fill it come from the same
        // snapshot, even if replaceLanguages runs in the meantime.
        LanguageSnapshot snapshot = languageSnapshot;
        // ConcurrentHashMap.computeIfAbsent runs the resolution at most once per key in this
        // snapshot. The unmodifiable list it returns is shared between callers.
        return snapshot.displayNameCache.computeIfAbsent(ItemStackSnapshotKey.from(stack),
                key -> resolveDisplayNamesUncached(stack, snapshot));
    }

    public List<String> resolveSearchNamesForAll(ItemStack stack) {
        LanguageSnapshot snapshot = languageSnapshot;
        return snapshot.searchNameCache.computeIfAbsent(ItemStackSnapshotKey.from(stack),
                key -> resolveSearchNamesUncached(stack, snapshot));
    }

    /**
     * Bypasses the language snapshot and both caches.
     */
    public String resolveCurrentDisplayName(ItemStack stack) {
        return itemStackNames.resolveCurrentDisplayName(stack, NAME_DECORATORS);
    }

    public List<String> resolveComponentsForAll(Component component) {
        return resolveComponents(component, languageSnapshot);
    }

    /**
     * LinkedHashSet keeps first-seen language order and drops duplicates, so two languages giving
     * the same text add one entry. Languages that resolve nothing are skipped.
     */
    private List<String> resolveComponents(Component component, LanguageSnapshot snapshot) {
        LinkedHashSet<String> results = new LinkedHashSet<>();
        for (LanguageEntry entry : snapshot.entries()) {
            ComponentLanguageResolver.resolve(component, entry.language()).ifPresent(results::add);
        }
        return Collections.unmodifiableList(new ArrayList<>(results));
    }

    /**
     * Empty when no English language was supplied, as with the one-argument replaceLanguages or an
     * explicit null.
     */
    public Optional<String> resolveEnglishComponent(Component component) {
        ClientLanguage english = languageSnapshot.english();
        return english == null
                ? Optional.empty()
                : ComponentLanguageResolver.resolve(component, english);
    }

    private List<String> resolveDisplayNamesUncached(ItemStack stack, LanguageSnapshot snapshot) {
        return resolveDisplayNamesUncached(stack, snapshot, (name, resolve) -> name);
    }

    /**
     * Not cached, because the result depends on detail and format. The detail resolves with the
     * same per-language fallback as the name; a missing or blank detail leaves the bare name,
     * otherwise format joins the two.
     */
    List<String> resolveDisplayNamesWithDetail(ItemStack stack, Component detail,
                                               BiFunction<String, String, String> format) {
        return resolveDisplayNamesUncached(stack, languageSnapshot,
                (name, resolve) -> resolve.apply(detail)
                        .filter(value -> !value.trim().isEmpty())
                        .map(value -> format.apply(name, value))
                        .orElse(name));
    }

    private List<String> resolveDisplayNamesUncached(ItemStack stack,
                                                     LanguageSnapshot snapshot,
                                                     BiFunction<String, Function<Component, Optional<String>>, String> format) {
        LinkedHashSet<String> results = new LinkedHashSet<>();
        for (LanguageEntry entry : snapshot.entries()) {
            // Each language gets its own resolver: its ClientLanguage first, and only when that
            // yields nothing, a lookup in its legacy map.
            Function<Component, Optional<String>> componentResolver = component -> {
                Optional<String> resolved = ComponentLanguageResolver.resolve(component, entry.language());
                return resolved.isPresent()
                        ? resolved
                        : ComponentLanguageResolver.resolve(component,
                                entry.legacyEntries()::get);
            };
            // A language for which the adapter finds no name adds nothing, so the list can be
            // shorter than the language count, or empty.
            itemStackNames.resolveDisplayName(stack, componentResolver,
                    SPECIAL_NAME_RESOLVERS, NAME_DECORATORS)
                    .map(name -> format.apply(name, componentResolver))
                    .ifPresent(results::add);
        }
        return Collections.unmodifiableList(new ArrayList<>(results));
    }

    private List<String> resolveSearchNamesUncached(ItemStack stack, LanguageSnapshot snapshot) {
        // Recomputes display names rather than reading displayNameCache, then adds crafting
        // enchantment names in every language, dropping duplicates while keeping order.
        LinkedHashSet<String> results = new LinkedHashSet<>(resolveDisplayNamesUncached(stack, snapshot));
        for (Component enchantmentName : itemStackNames.getCraftingEnchantmentNames(stack)) {
            results.addAll(resolveComponents(enchantmentName, snapshot));
        }
        return Collections.unmodifiableList(new ArrayList<>(results));
    }

    /**
     * Pairs a language with its legacy map; both are fixed at construction.
     */
    private static final class LanguageEntry {
        private final ClientLanguage language;
        private final Map<String, String> legacyEntries;

        private LanguageEntry(ClientLanguage language, Map<String, String> legacyEntries) {
            this.language = language;
            this.legacyEntries = legacyEntries;
        }

        private ClientLanguage language() {
            return language;
        }

        private Map<String, String> legacyEntries() {
            return legacyEntries;
        }
    }

    /**
     * Because the caches live beside the languages that filled them, a new snapshot starts with
     * empty caches and old results never carry over after a language change.
     */
    private static final class LanguageSnapshot {
        private final Map<ItemStackSnapshotKey, List<String>> displayNameCache = new ConcurrentHashMap<>();
        private final Map<ItemStackSnapshotKey, List<String>> searchNameCache = new ConcurrentHashMap<>();
        private final List<LanguageEntry> entries;
        private final ClientLanguage english;

        private LanguageSnapshot(List<LanguageEntry> entries, ClientLanguage english) {
            this.entries = entries;
            this.english = english;
        }

        private List<LanguageEntry> entries() {
            return entries;
        }

        private ClientLanguage english() {
            return english;
        }
    }
}
