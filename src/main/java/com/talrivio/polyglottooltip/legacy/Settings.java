/*
 * Holds the user's preferences as immutable values. The constructor normalizes the language list
 * and turns null format strings into empty ones, so no field is ever null. Format strings keep
 * their '&' codes and are converted on every prefix call. diff passes only the languages and the
 * script-matching flag to ReloadImpact, so changing a format or alwaysShow alone never influences
 * a reload decision.
 */
package com.talrivio.polyglottooltip.legacy;

import com.talrivio.polyglottooltip.core.ReloadImpact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Immutable, validated view of the user's preferences. Construction is the single validation
 * point and preserves the user's display order while removing duplicates.
 */
public final class Settings {
    /**
     * The cap counts distinct accepted codes. Entries beyond the 32nd are dropped.
     */
    public static final int MAX_LANGUAGES = 32;
    /**
     * A code is 2 to 32 letters, digits or underscores. For example, "en_us" passes, "fr-FR" fails
     * on the hyphen and "x" is too short.
     */
    private static final Pattern LANGUAGE_CODE = Pattern.compile("[A-Za-z0-9_]{2,32}");
    private static final String FORMATTING_CODES = "0123456789abcdefklmnor";
    /**
     * Config exposes this instance until its first update replaces it.
     */
    public static final Settings DEFAULT = new Settings(Collections.singletonList("en_us"), false, true,
            "&7", "&7");

    private final List<String> displayLanguages;
    private final boolean alwaysShow;
    private final boolean chineseScriptMatching;
    private final String tooltipFormat;
    private final String hudFormat;

    public Settings(Iterable<String> displayLanguages, boolean alwaysShow, boolean chineseScriptMatching,
            String tooltipFormat, String hudFormat) {
        this.displayLanguages = normalizeLanguages(displayLanguages);
        this.alwaysShow = alwaysShow;
        this.chineseScriptMatching = chineseScriptMatching;
        this.tooltipFormat = tooltipFormat == null ? "" : tooltipFormat;
        this.hudFormat = hudFormat == null ? "" : hudFormat;
    }

    /**
     * Each code is trimmed, validated, lower-cased, and then deduplicated while keeping its first
     * position. For example, [" EN_us ", "en_us", "fr-FR", null, "ja_jp"] becomes ["en_us",
     * "ja_jp"]: the first entry trims and lower-cases to "en_us", the second duplicates it, the
     * hyphenated code fails, and null is skipped.
     */
    public static List<String> normalizeLanguages(Iterable<String> codes) {
        Set<String> normalized = new LinkedHashSet<>();
        if (codes == null) {
            return Collections.emptyList();
        }
        for (String code : codes) {
            // Rejected or duplicate codes do not count toward the cap, because only the set's size
            // is checked.
            if (normalized.size() == MAX_LANGUAGES) {
                break;
            }
            if (code == null) {
                continue;
            }
            String value = code.trim();
            if (LANGUAGE_CODE.matcher(value).matches()) {
                normalized.add(value.toLowerCase(Locale.ROOT));
            }
        }
        // The list is copied and unmodifiable, and it is empty for null or all-invalid input.
        return Collections.unmodifiableList(new ArrayList<>(normalized));
    }

    /**
     * '&' followed by a listed code, matched case-insensitively, becomes the section sign plus the
     * lower-cased code. For example, "&LBold&z&" gives "§lBold&z&": 'z' is not a listed code, and
     * the trailing '&' has no following character.
     */
    public static String formattingCodes(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        StringBuilder result = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); ++i) {
            char character = input.charAt(i);
            if (character == '&' && i + 1 < input.length()) {
                char code = Character.toLowerCase(input.charAt(i + 1));
                if (FORMATTING_CODES.indexOf(code) >= 0) {
                    result.append('\u00a7').append(code);
                    // This skips the code character that has just been consumed.
                    ++i;
                    continue;
                }
            }
            result.append(character);
        }
        return result.toString();
    }

    public List<String> displayLanguages() {
        return displayLanguages;
    }

    /**
     * Compares this old instance with next, and next must be non-null because its fields are read
     * directly.
     */
    public ReloadImpact diff(Settings next) {
        return ReloadImpact.between(
                displayLanguages, chineseScriptMatching,
                next.displayLanguages, next.chineseScriptMatching);
    }

    public boolean alwaysShow() {
        return alwaysShow;
    }

    public boolean chineseScriptMatching() {
        return chineseScriptMatching;
    }

    public String tooltipFormat() {
        return tooltipFormat;
    }

    public String hudFormat() {
        return hudFormat;
    }

    /**
     * The prefix is recomputed from the stored format on each call rather than cached.
     */
    public String tooltipPrefix() {
        return formattingCodes(tooltipFormat);
    }

    public String hudPrefix() {
        return formattingCodes(hudFormat);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Settings)) {
            return false;
        }
        Settings that = (Settings) other;
        // List equality depends on order, so merely reordering the languages makes two instances
        // unequal.
        return alwaysShow == that.alwaysShow
                && chineseScriptMatching == that.chineseScriptMatching
                && displayLanguages.equals(that.displayLanguages)
                && tooltipFormat.equals(that.tooltipFormat)
                && hudFormat.equals(that.hudFormat);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayLanguages, alwaysShow, chineseScriptMatching,
                tooltipFormat, hudFormat);
    }
}
