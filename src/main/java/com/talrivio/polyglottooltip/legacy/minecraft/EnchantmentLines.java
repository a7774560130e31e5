/*
 * Appends secondary-language enchantment names to the tooltip line that shows each enchantment.
 * apply walks the stack's enchantments and checks that the shown name equals the primary name plus
 * the standard level text, or else recovers the text following the primary name. It builds
 * per-language names through EnchantmentNames.translations and filters them with SecondaryNames
 * under the display settings. append then extends the matching body line, separating each name
 * with SEPARATOR and repeating the line's leading formatting codes.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import com.talrivio.polyglottooltip.legacy.Settings;

import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public final class EnchantmentLines {
    /**
     * Placed between the shown text and each appended name; its section-sign pair formats the
     * separator, after which the line's own leading style is written again before the name.
     */
    static final String SEPARATOR = " \u00a77\uff5c ";

    private EnchantmentLines() {
    }

    public static void apply(ItemStack stack, List<String> lines, Settings settings,
            Map<String, SecondaryDictionary> dictionaries, String currentLanguage) {
        if (dictionaries.isEmpty() || !EnchantmentNames.hasEnchantments(stack)) {
            return;
        }
        for (Map.Entry<Enchantment, Integer> entry
                : EnchantmentHelper.func_82781_a(stack).entrySet()) {
            Enchantment enchantment = entry.getKey();
            int level = entry.getValue();
            try {
                String nameKey = enchantment.func_77320_a();
                String levelKey = "enchantment.level." + level;
                // The level text is left out only when both the level and the maximum level are 1;
                // level 1 of a five-level enchantment still shows the name plus the level-1 text.
                boolean withLevel = level != 1 || enchantment.func_77325_b() != 1;
                String shown = enchantment.func_77316_c(level);
                String primary = I18n.func_74838_a(nameKey);
                // Standard means the formatting-free shown name equals the primary name, a space
                // and the level text exactly as compose builds them.
                boolean standard = shown != null && SecondaryNames.plain(shown).equals(
                        SecondaryNames.plain(EnchantmentNames.compose(
                                primary, I18n.func_74838_a(levelKey), withLevel)));
                // For a non-standard name, the text after the primary name is reused unchanged in
                // every language.
                String suffix = standard ? null : levelSuffix(shown, primary);
                // A completely customized localized name has no reliable level mapping.
                if (!standard && suffix == null) {
                    continue;
                }

                Map<String, String> names = EnchantmentNames.translations(
                        nameKey, levelKey, withLevel, suffix, dictionaries);
                SecondaryNames secondary = SecondaryNames.of(
                        shown,
                        settings.displayLanguages(),
                        names,
                        settings.alwaysShow(),
                        currentLanguage);
                append(lines, shown, secondary.names());
            } catch (RuntimeException error) {
                FailureLog.debug("enchantment|"
                        + FailureLog.failureKey(enchantment, error),
                        "Could not add secondary names for enchantment "
                                + enchantment.getClass().getName(),
                        error);
            }
        }
    }

    /** Recovers {@code shown = primary + suffix}; null if the model does not apply. */
    static String levelSuffix(String shown, String primary) {
        if (shown == null || primary == null) {
            return null;
        }
        String plainShown = SecondaryNames.plain(shown);
        String plainPrimary = SecondaryNames.plain(primary);
        if (plainPrimary.isEmpty() || !plainShown.startsWith(plainPrimary)) {
            return null;
        }
        String suffix = plainShown.substring(plainPrimary.length());
        return suffix.isEmpty() || suffix.charAt(0) == ' ' ? suffix : null;
    }

    /**
     * Looks for the exact shown text only among body lines, index 1 onward, and extends only its
     * first occurrence. If the text is absent, there are no names, or every name equals the shown
     * text without formatting, the lines stay unchanged and false is returned.
     */
    static boolean append(List<String> lines, String translated, List<String> names) {
        if (translated == null || names.isEmpty()) {
            return false;
        }
        int position = lines.isEmpty()
                ? -1 : lines.subList(1, lines.size()).indexOf(translated) + 1;
        if (position < 1) {
            return false;
        }
        String style = leadingStyle(translated);
        String shown = SecondaryNames.plain(translated);
        StringBuilder line = new StringBuilder(translated);
        for (String name : names) {
            if (!SecondaryNames.plain(name).equals(shown)) {
                line.append(SEPARATOR).append(style).append(name);
            }
        }
        if (line.length() == translated.length()) {
            return false;
        }
        lines.set(position, line.toString());
        return true;
    }

    /**
     * Collects consecutive two-character section-sign codes at the start, e.g. "§a§lSharp" gives
     * "§a§l"; a section sign in the last position is not included.
     */
    static String leadingStyle(String line) {
        int end = 0;
        while (end + 1 < line.length() && line.charAt(end) == '\u00a7') {
            end += 2;
        }
        return line.substring(0, end);
    }
}
