/*
 * Builds the text a storage-mod search matches against: the primary name, then one line per search
 * token derived from it and the secondary names. Results are cached per SecondaryNames key
 * together with the primary they were built for, so a lookup with a different primary rebuilds and
 * replaces the entry. clear drops every cached text.
 */
package com.talrivio.polyglottooltip.legacy.integration;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.integration.jei.SearchTokens;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/** Search text for storage-mod entries: the primary name followed by search tokens of the secondary names. */
public final class StorageSearchText {

    public static final String SEPARATOR = "\n";

    /** Cached {primary, text} per names; weak keys so entries go away with their names. */
    private final Map<SecondaryNames, String[]> texts = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * A null primary or empty names returns the primary unchanged and caches nothing.
     */
    public String text(String primary, SecondaryNames names) {
        if (primary == null || names.isEmpty()) {
            return primary;
        }

        String[] cached = texts.get(names);
        // Example: text cached for "Iron Ingot", then requested for "Iron Block" with equal names,
        // misses and overwrites the cache entry.
        if (cached != null && cached[0].equals(primary)) {
            return cached[1];
        }

        // The Chinese-script setting is read only when composing, so cached texts keep the old
        // setting until clear runs.
        String text = compose(primary, names.names(), Config.settings().chineseScriptMatching());
        texts.put(names, new String[]{primary, text});

        return text;
    }

    public void clear() {
        texts.clear();
    }

    public static String compose(String primary, List<String> names, boolean chineseScriptMatching) {
        StringBuilder text = new StringBuilder(primary);

        // Tokens are lowercased with the root locale and joined by newlines.
        for (String token : SearchTokens.of(primary, names, chineseScriptMatching, value -> value.toLowerCase(Locale.ROOT))) {
            text.append(SEPARATOR).append(token);
        }

        return text.toString();
    }
}
