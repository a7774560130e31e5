package com.talrivio.polyglottooltip.legacy.minecraft;

import com.google.common.collect.Maps;
import com.talrivio.polyglottooltip.core.LanguageCodePolicy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

import net.minecraft.client.resources.IResourceManager;

/**
 * An immutable key-to-name map for one secondary language, built once at resource-load time so
 * tooltip lookups never touch resource streams. The selected language is layered above its
 * fallback chain, and the keys it supplies itself are tracked separately.
 *
 * <p><b>Known limitations.</b> Backslashes are kept verbatim (not unescaped), and later lines
 * override earlier ones within a single file.
 */
public final class SecondaryDictionary {
    // Numeric format specifiers (%d, %.2f, %1$d) are rewritten as string specifiers, keeping any
    // positional index.
    private static final Pattern NUMERIC_FORMAT = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");

    private final String languageCode;
    private final Map<String, String> entries;
    private final Set<String> ownKeys;

    private SecondaryDictionary(String languageCode, Map<String, String> entries, Set<String> ownKeys) {
        this.languageCode = languageCode;
        // Both collections are wrapped, not copied.
        this.entries = Collections.unmodifiableMap(entries);
        this.ownKeys = Collections.unmodifiableSet(ownKeys);
    }

    /**
     * Loads from the production resource manager — a convenience over
     * {@link #load(String, LangSource)} with {@link ResourceLangSource}.
     */
    public static SecondaryDictionary load(IResourceManager resources, String languageCode) {
        return load(languageCode, new ResourceLangSource(resources));
    }

    /**
     * The resource-manager-free core of {@link #load}: the source supplies each language code's
     * entries, merged in fallback-chain order; keys read for {@code languageCode} itself are
     * recorded as its own.
     */
    public static SecondaryDictionary load(String languageCode, LangSource source) {
        // A language read later in the chain overwrites earlier values for the same key.
        Map<String, String> entries = new HashMap<String, String>();
        Set<String> ownKeys = new HashSet<String>();
        for (String loadedLanguage : LanguageCodePolicy.fallbackChain(languageCode)) {
            // Case-insensitive, so a chain entry differing only in case still counts as own.
            boolean own = loadedLanguage.equalsIgnoreCase(languageCode);
            source.read(loadedLanguage, (key, value) -> {
                entries.put(key, value);
                if (own) {
                    // A key stays in ownKeys even if a later chain language overwrites its value.
                    ownKeys.add(key);
                }
            });
        }
        return new SecondaryDictionary(languageCode, entries, ownKeys);
    }

    /** The loaded-entries source for {@link #load(String, LangSource)}. */
    public interface LangSource {
        void read(String languageCode, BiConsumer<String, String> consumer);
    }

    /**
     * Parses a {@code .lang} stream into the sink: one {@code key=value} per line, {@code #}
     * starts a comment, lines without {@code =} are ignored.
     */
    public static void parse(Reader reader, BiConsumer<String, String> sink) throws IOException {
        // Avoids wrapping a reader that is already buffered.
        BufferedReader lines = reader instanceof BufferedReader
                ? (BufferedReader) reader : new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            // Only a # in the first column starts a comment; an indented # line is parsed as an
            // entry.
            if (line.isEmpty() || line.charAt(0) == '#') {
                continue;
            }
            // Splits at the first =, so values may contain = but keys may not; neither side is
            // trimmed.
            int separator = line.indexOf('=');
            if (separator < 0) {
                continue;
            }
            // Example: "%1$d of %.2f" becomes "%1$s of %s"; without an index the group is empty
            // and nothing is inserted.
            String value = NUMERIC_FORMAT.matcher(line.substring(separator + 1)).replaceAll("%$1s");
            sink.accept(line.substring(0, separator), value);
        }
    }

    /** The language this dictionary was loaded for. */
    public String languageCode() {
        return languageCode;
    }

    public String get(String key) {
        // A null key gives null without reaching the map.
        return key == null ? null : entries.get(key);
    }

    /** {@code true} when the selected locale itself supplies this key, not a fallback. */
    public boolean hasOwnKey(String key) {
        return key != null && ownKeys.contains(key);
    }

    /** A copy exposing only keys present in the selected locale's own file. */
    SecondaryDictionary withoutFallback() {
        // When every entry is own, this instance is returned; otherwise the entries are a filtered
        // live view of the same map.
        return ownKeys.size() == entries.size()
                ? this : new SecondaryDictionary(languageCode,
                        Maps.filterKeys(entries, ownKeys::contains), ownKeys);
    }

    /** Every translation key that has a name in this language. Not mutable — use {@link #get}. */
    public Set<String> keys() {
        return entries.keySet();
    }

    public Set<String> ownKeys() {
        return ownKeys;
    }

    public int size() {
        return entries.size();
    }
}
