/*
 * Builds the set of spellings under which a string should match a search. normalizedVariants trims
 * and lower-cases its input. When enabled and the text contains Chinese, it also adds the
 * simplified and traditional conversions, normalized the same way. scriptVariants does the same on
 * the raw text with no normalization. Insertion order keeps the input first, and a conversion
 * equal to an existing entry collapses into it.
 */
package com.talrivio.polyglottooltip.core;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.function.UnaryOperator;

/** Simplified/traditional script expansion and search-text normalization. */
public final class ChineseScriptPolicy {
    private ChineseScriptPolicy() {
    }

    public static Set<String> normalizedVariants(String value, boolean enabled) {
        Set<String> out = new LinkedHashSet<>();
        String normalized = normalize(value);
        // Null, empty or whitespace-only input gives an empty set rather than a set holding an
        // empty string.
        if (normalized.isEmpty()) return Collections.emptySet();
        out.add(normalized);
        // With conversion disabled or no Chinese characters, the result holds only the normalized
        // input.
        if (!enabled || !ZhConverterUtil.containsChinese(normalized)) return Collections.unmodifiableSet(out);
        addConvertedVariant(out, normalized, ZhConverterUtil::toSimple);
        addConvertedVariant(out, normalized, ZhConverterUtil::toTraditional);
        return Collections.unmodifiableSet(out);
    }

    public static Set<String> scriptVariants(String value, boolean enabled) {
        // Nothing is trimmed here, so whitespace-only input is kept as a variant, unlike in
        // normalizedVariants.
        if (value == null || value.isEmpty()) return Collections.emptySet();
        Set<String> out = new LinkedHashSet<>();
        out.add(value);
        if (!enabled || !ZhConverterUtil.containsChinese(value)) return Collections.unmodifiableSet(out);
        addRawConvertedVariant(out, value, ZhConverterUtil::toSimple);
        addRawConvertedVariant(out, value, ZhConverterUtil::toTraditional);
        return Collections.unmodifiableSet(out);
    }

    public static String normalize(String value) {
        // Locale.ROOT keeps lower-casing independent of the default locale, so results do not
        // change with the user's system language.
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }

    // The OpenCC output is normalized too, so converted variants match the normalized search keys.
    private static void addConvertedVariant(Set<String> out, String value, UnaryOperator<String> converter) {
        try {
            String converted = normalize(converter.apply(value));
            if (!converted.isEmpty()) out.add(converted);
        } catch (RuntimeException ignored) {
            // Conversion is best-effort; the normalized string is already present.
        }
    }

    private static void addRawConvertedVariant(Set<String> out, String value, UnaryOperator<String> converter) {
        try {
            String converted = converter.apply(value);
            if (converted != null && !converted.isEmpty()) out.add(converted);
        } catch (RuntimeException ignored) {
            // Same best-effort conversion as above; the raw value is already present.
        }
    }
}
