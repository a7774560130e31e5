/*
 * Immutable value holding the secondary names shown for an item: a deduplicated list of names, the
 * name per language, any untranslated parts per language and an optional source label. The of
 * factories filter raw per-language names against the primary name, and the with-methods return
 * copies that add names or a source while sharing the other fields.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class SecondaryNames {

    /**
     * Matches a section sign followed by one colour or style code, in either case, so "§aIron§r"
     * becomes "Iron".
     */
    private static final Pattern FORMATTING = Pattern.compile("(?i)\u00A7[0-9a-fk-or]");
    /**
     * Shared instance with no names, empty maps and a null source, returned whenever nothing
     * survives filtering.
     */
    public static final SecondaryNames EMPTY = new SecondaryNames(Collections.<String>emptyList());
    public static final String PARTIAL_SUFFIX = "(partial)";

    private final List<String> names;
    private final Map<String, String> byLanguage;
    private final Map<String, List<String>> untranslated;
    private final String source;

    private SecondaryNames(final List<String> names) {
        this(names, Collections.<String, String>emptyMap(), Collections.<String, List<String>>emptyMap(), null);
    }

    private SecondaryNames(final List<String> names, final Map<String, String> byLanguage,
                           final Map<String, List<String>> untranslated, final String source) {
        this.names = names;
        this.byLanguage = byLanguage;
        this.untranslated = untranslated;
        this.source = source;
    }

    public static SecondaryNames of(final String primary, final List<String> languages,
                                    final Map<String, String> namesByLanguage, final boolean alwaysShow,
                                    final String currentLanguage) {
        return of(primary, languages, namesByLanguage, null, alwaysShow, currentLanguage);
    }

    public static SecondaryNames of(final String primary, final List<String> languages,
                                    final Map<String, String> namesByLanguage,
                                    final Map<String, List<String>> untranslatedByLanguage,
                                    final boolean alwaysShow, final String currentLanguage) {
        if (namesByLanguage == null || namesByLanguage.isEmpty()) {
            return EMPTY;
        }
        // Comparison uses the plain form; with a null primary no name is dropped as equal to it.
        final String shown = primary == null ? null : plain(primary);
        final Set<String> seen = new LinkedHashSet<>();
        final Map<String, String> byLanguage = new LinkedHashMap<>();
        final Map<String, List<String>> untranslated = new LinkedHashMap<>();
        for (final String language : languages) {
            // The current language is skipped, ignoring case, unless alwaysShow is set; with
            // current "en_us", a listed "en_US" is skipped.
            if (!alwaysShow && language.equalsIgnoreCase(currentLanguage)) {
                continue;
            }
            final String name = namesByLanguage.get(language);
            if (name == null) {
                continue;
            }
            final String plain = plain(name.trim());
            // A name is dropped when blank or equal to the primary after stripping codes, while
            // kept names retain their codes. Two languages with the same trimmed name give one
            // entry in names but two in byLanguage.
            if (!plain.isEmpty() && !plain.equals(shown)) {
                final String trimmed = name.trim();
                seen.add(trimmed);
                byLanguage.put(language, trimmed);
                final List<String> parts = untranslatedByLanguage == null
                        ? null : untranslatedByLanguage.get(language);
                // Untranslated parts are kept only for languages whose name was kept, and an empty
                // list is ignored so it does not make the result partial.
                if (parts != null && !parts.isEmpty()) {
                    untranslated.put(language, parts);
                }
            }
        }
        if (seen.isEmpty()) {
            return EMPTY;
        }
        return new SecondaryNames(Collections.unmodifiableList(new ArrayList<>(seen)),
                Collections.unmodifiableMap(byLanguage), Collections.unmodifiableMap(untranslated), null);
    }

    /**
     * Input must be non-null; codes are removed before trimming, so " §lSword " becomes "Sword".
     */
    public static String plain(final String text) {
        return FORMATTING.matcher(text).replaceAll("").trim();
    }

    public List<String> names() {
        return names;
    }

    Map<String, String> byLanguage() {
        return byLanguage;
    }

    public boolean isEmpty() {
        return names.isEmpty();
    }

    /**
     * A partial result with source "dict" reports "dict(partial)"; a null source stays null.
     */
    public String source() {
        return source != null && partial() ? source + PARTIAL_SUFFIX : source;
    }

    public boolean partial() {
        return !untranslated.isEmpty();
    }

    public Map<String, List<String>> untranslated() {
        return untranslated;
    }

    /**
     * Additions are trimmed, blanks skipped and exact duplicates dropped, then appended after the
     * current names; with nothing new the same instance is returned. Unlike of, additions are not
     * compared with the primary name or stripped of codes.
     */
    SecondaryNames withAdditionalNames(final List<String> additional) {
        final Set<String> merged = new LinkedHashSet<>(names);
        for (final String name : additional) {
            if (name != null && !name.trim().isEmpty()) {
                merged.add(name.trim());
            }
        }
        return merged.size() == names.size()
                ? this
                : new SecondaryNames(Collections.unmodifiableList(new ArrayList<>(merged)),
                        byLanguage, untranslated, source);
    }

    /**
     * An empty instance always becomes EMPTY, so an empty result never carries a source.
     */
    public SecondaryNames withSource(final String source) {
        if (isEmpty()) {
            return EMPTY;
        }
        return new SecondaryNames(names, byLanguage, untranslated, source);
    }
}
