package com.talrivio.polyglottooltip.legacy.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;

/**
 * Translation-key based secondary names: the shown name is matched against candidate keys,
 * translated with {@link I18n}, and the consistent key is looked up in the secondary dictionaries.
 */
public final class KeyedNames {
    private KeyedNames() {
    }

    /**
     * @param shown the display name as shown on the tooltip
     * @param keys  candidate translation keys
     */
    public static SecondaryNames of(String shown, List<String> keys) {
        // A null shown name yields no names before any key is translated.
        if (shown == null) {
            return SecondaryNames.EMPTY;
        }
        // Both the shown name and each translation go through plain, so formatting codes and
        // surrounding spaces do not block a key match.
        return FluidSecondaryNames.displayed(shown, resolve(plain(shown), keys,
                key -> plain(I18n.func_74838_a(key)), SecondaryLanguages.dictionaries()));
    }

    /**
     * Pure core: {@code translate} returns the currently shown translation for a key, and
     * {@code dictionaries} supply the secondary names.
     */
    static Map<String, String> resolve(String actual, List<String> keys,
            Function<String, String> translate, Map<String, SecondaryDictionary> dictionaries) {
        String key = FluidSecondaryNames.consistentKey(actual, keys, translate);
        return FluidSecondaryNames.resolve(key, actual, actual, dictionaries);
    }

    /**
     * Null is returned as is, without calling the formatting strip on it.
     */
    private static String plain(String text) {
        return text == null ? null : TextFormatting.func_110646_a(text).trim();
    }
}
