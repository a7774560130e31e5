/*
 * Decides whether an item stack's shown name is still the translation of its default key, and only
 * then looks that key up in each secondary dictionary. resolve removes formatting codes from the
 * display name and from the translated key, trims both and compares them. A missing key, a
 * mismatch or a thrown error yields a Result whose names are null, which handOff reports as true.
 * A matching name yields a Result carrying the per-language names in the iteration order of the
 * dictionaries map.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;

/**
 * Compares the translation key named by the stack with the stack's visible name,
 * so that a translation belonging to another object is not used.
 */
public final class ConsistencyCheck {

    private ConsistencyCheck() {
    }

    /** Outcome of a check; the names are non-null only when both names are consistent. */
    public static final class Result {
        /**
         * Translation key from ItemNameKeys; null when the stack has no usable key or the check
         * failed before reaching it.
         */
        private final String key;
        private final String expected;
        private final String primary;
        /**
         * Language code to secondary name; null marks an inconsistent or failed check.
         */
        private final Map<String, String> names;

        private Result(String key, String expected, String primary,
                Map<String, String> names) {
            this.key = key;
            this.expected = expected;
            this.primary = primary;
            this.names = names;
        }

        static Result inconsistent(String key, String expected, String primary) {
            return new Result(key, expected, primary, null);
        }

        public String key() {
            return key;
        }

        public String expected() {
            return expected;
        }

        public String primary() {
            return primary;
        }

        /** Whether a later layer has to verify or supply the names. */
        public boolean handOff() {
            return names == null;
        }

        public Map<String, String> names() {
            return names;
        }
    }

    /** Resolves the secondary names for {@code stack}. */
    public static Result resolve(ItemStack stack, Map<String, SecondaryDictionary> dictionaries) {
        // Declared outside the try so that the catch can still return whatever was computed before
        // the failure.
        String actual = null;
        String key = null;
        String expected = null;
        try {
            actual = TextFormatting.func_110646_a(stack.func_82833_r()).trim();
            key = ItemNameKeys.of(stack);
            if (key == null) {
                return Result.inconsistent(null, null, actual);
            }

            expected = TextFormatting.func_110646_a(I18n.func_74838_a(key)).trim();
            // Comparing after formatting removal and trimming means colour codes or surrounding
            // spaces alone never count as a mismatch.
            if (!expected.equals(actual)) {
                return Result.inconsistent(key, expected, actual);
            }

            Map<String, String> names = new LinkedHashMap<>();
            for (Map.Entry<String, SecondaryDictionary> entry : dictionaries.entrySet()) {
                // A dictionary without the key is skipped, so the map can be empty while the
                // Result still counts as consistent; an empty map does not make handOff true.
                String name = entry.getValue().get(key);
                if (name != null) {
                    names.put(entry.getKey(), name);
                }
            }
            return new Result(key, expected, actual, names);
        } catch (Throwable error) {
            Object item = stack == null ? null : stack.func_77973_b();
            FailureLog.debug("consistency|" + FailureLog.failureKey(item, error),
                    "Consistency check failed for "
                            + (item == null ? "null" : item.getClass().getName()),
                    error);
            return Result.inconsistent(key, expected, actual);
        }
    }
}
