package com.talrivio.polyglottooltip.legacy.integration.generic;

import com.google.common.collect.ImmutableListMultimap;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;

/**
 * A reverse index over a primary language: maps a normalized primary-language value
 * back to its key, so a name string can be located without naming the mod that owns it.
 */
public final class ReverseIndex {

    /**
     * Strips section-sign formatting codes, case-insensitively, so "§aIron Ingot" and "Iron Ingot"
     * index and look up as the same value.
     */
    private static final Pattern STYLE = Pattern.compile("(?i)§[0-9a-fk-or]");

    /**
     * Keys ending in {@code .name} sort first, then in natural order, so on a value
     * collision they become the primary key for that value.
     */
    private static final Comparator<String> KEY_ORDER =
            Comparator.comparing((String k) -> !k.endsWith(".name")).thenComparing(Comparator.naturalOrder());

    /**
     * Cached index, read and written only inside the synchronized current() and invalidate().
     */
    private static ReverseIndex current;

    private final int generation;
    private final Map<String, String> keys;
    private final ImmutableListMultimap<String, String> alternatives;
    private final int ambiguous;

    /** Values containing {@code %} are templates: their key cannot be found by exact equality. */
    ReverseIndex(Iterable<String> keys, Function<String, String> values) {
        // Generation -1 marks an index built outside current(); such an index is never stored in
        // the cache.
        this(-1, keys, values);
    }

    private ReverseIndex(int generation, Iterable<String> keys, Function<String, String> values) {
        List<String> ordered = new ArrayList<>();
        keys.forEach(ordered::add);
        // Sorting before the loop makes the first key seen for a value the highest-priority one,
        // e.g. "tile.x.name" wins over "block.x" for the same value.
        ordered.sort(KEY_ORDER);

        Map<String, String> index = new HashMap<>();
        ImmutableListMultimap.Builder<String, String> alternatives = ImmutableListMultimap.builder();
        int ambiguous = 0;
        // Sorting places repeated keys next to each other, so comparing against the last accepted
        // key is enough to catch a repeat.
        String previous = null;

        for (String key : ordered) {
            String value = normalize(values.apply(key));
            // Empty values, templates with % and letterless values such as "64" are never indexed,
            // so lookups for them always return null.
            if (value.isEmpty() || value.indexOf('%') >= 0 || !hasLetter(value)) {
                continue;
            }
            // putIfAbsent keeps the first key. Later keys with the same value go to alternatives
            // in priority order and are counted in ambiguous, repeats included.
            if (index.putIfAbsent(value, key) != null) {
                ambiguous++;
                // A key repeated in the input is not recorded twice.
                if (!key.equals(previous)) {
                    alternatives.put(value, key);
                }
            }
            previous = key;
        }

        this.generation = generation;
        this.keys = Collections.unmodifiableMap(index);
        this.alternatives = alternatives.build();
        this.ambiguous = ambiguous;
    }

    /** An index over the given dictionary's keys and values. */
    public static ReverseIndex of(SecondaryDictionary dictionary) {
        return new ReverseIndex(dictionary.keys(), dictionary::get);
    }

    /** The index of the current language, rebuilt when {@link SecondaryLanguages#generation()} moves. */
    public static synchronized ReverseIndex current() {
        int generation = SecondaryLanguages.generation();
        // Rebuilt after invalidate() or when the language generation changes, and never otherwise.
        if (current == null || current.generation != generation) {
            SecondaryDictionary dictionary = primaryDictionary();
            current = new ReverseIndex(generation, dictionary.keys(), dictionary::get);
            if (current.ambiguous > 0) {
                // Not an error; duplicate values are tried in key priority order.
                LogManager.getLogger("polyglottooltip").debug(
                        "{} reverse index has {} duplicate values; trying keys in priority order",
                        dictionary.languageCode(), current.ambiguous);
            }
        }
        return current;
    }

    public static synchronized void invalidate() {
        current = null;
    }

    private static SecondaryDictionary primaryDictionary() {
        String primary = SecondaryLanguages.currentLanguage();
        SecondaryDictionary loaded = SecondaryLanguages.dictionaries().get(primary);
        // If the primary language has no loaded dictionary, one is loaded here for the index alone
        // and is not added to dictionaries().
        return loaded != null ? loaded
                : SecondaryDictionary.load(Minecraft.func_71410_x().func_110442_L(), primary);
    }

    public static String normalize(String text) {
        // Null becomes "", and "" is never indexed, so null text finds no key.
        return text == null ? "" : STYLE.matcher(text).replaceAll("").trim();
    }

    /** Values without any letter, such as plain numbers, are not names. */
    private static boolean hasLetter(String text) {
        // Uses code points so that letters outside the basic plane also count.
        return text.codePoints().anyMatch(Character::isLetter);
    }

    /** The key whose primary-language value is this string, or null if there is none. */
    public String keyOf(String primaryText) {
        return keys.get(normalize(primaryText));
    }

    /** Translates without a namespace preference. */
    public String translate(String primaryText, SecondaryDictionary dictionary) {
        return translate(primaryText, dictionary, null);
    }

    /** The item's registry namespace, used to prefer its own key among identical values. */
    static String itemNamespace(ItemStack stack) {
        Item item = stack == null ? null : stack.func_77973_b();
        ResourceLocation id = item == null ? null : item.getRegistryName();
        return id == null ? null : id.func_110624_b();
    }

    /**
     * A primary-language value, translated into {@code dictionary}, or null.
     *
     * <p>When several keys share the value, a key matching {@code namespace} is preferred;
     * otherwise the first key with a translation is used.
     */
    public String translate(String primaryText, SecondaryDictionary dictionary, String namespace) {
        String value = normalize(primaryText);
        String key = keys.get(value);
        if (key == null) {
            return null;
        }
        // A null or empty namespace disables the preference, and matchesNamespace is then never
        // called.
        boolean preferOrigin = namespace != null && !namespace.isEmpty();
        String fallback = translation(dictionary, key, preferOrigin);
        List<String> siblings = alternatives.get(value);
        // Returns the primary key's translation when it has no siblings, or when it translated and
        // either no namespace is preferred or the key already matches it.
        if (siblings.isEmpty() || (fallback != null && (!preferOrigin || matchesNamespace(key, namespace)))) {
            return fallback;
        }
        // Siblings are tried in key priority order. The first namespace match wins; otherwise the
        // primary translation is kept, or else the first sibling translation.
        for (String sibling : siblings) {
            String translated = translation(dictionary, sibling, preferOrigin);
            if (translated != null) {
                if (!preferOrigin || matchesNamespace(sibling, namespace)) {
                    return translated;
                }
                if (fallback == null) {
                    fallback = translated;
                }
            }
        }
        return fallback;
    }

    private static String translation(SecondaryDictionary dictionary, String key, boolean strict) {
        String translated = dictionary.get(key);
        // An empty translation never counts. A whitespace-only one counts only when no namespace
        // is preferred.
        return translated == null || translated.isEmpty() || (strict && translated.trim().isEmpty())
                ? null : translated;
    }

    private static boolean matchesNamespace(String key, String namespace) {
        int length = namespace.length();
        // The namespace must fill a whole segment, bounded by the key's ends or by '.', ':' or
        // '_', and is compared case-insensitively. "gregtech" matches "item.gregtech.foo" and
        // "gregtech:foo" but not "item.gregtechx.foo".
        for (int start = 0; start + length <= key.length(); start++) {
            int end = start + length;
            if ((start == 0 || isSeparator(key.charAt(start - 1)))
                    && (end == key.length() || isSeparator(key.charAt(end)))
                    && key.regionMatches(true, start, namespace, 0, length)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSeparator(char c) {
        return c == '.' || c == ':' || c == '_';
    }

    public int ambiguous() {
        return ambiguous;
    }
}
