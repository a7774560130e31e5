/*
 * Builds enchantment names in each secondary language from the enchantment's name key and the
 * "enchantment.level." key for its level. translations serves both tooltip lines and forSearch,
 * which collects the shown name and every secondary name for each enchantment on a stack. compose
 * decides whether level text is appended, and a caller-supplied suffix takes the place of the
 * level lookup.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;

public final class EnchantmentNames {
    private EnchantmentNames() {
    }

    static boolean hasEnchantments(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        // Either the stored-enchantment list or the regular "ench" list counts, each only when it
        // is a list tag.
        return tag != null && (tag.func_150297_b("StoredEnchantments", Constants.NBT.TAG_LIST)
                || tag.func_150297_b("ench", Constants.NBT.TAG_LIST));
    }

    public static Map<String, String> secondaryNames(Enchantment enchantment, int level,
            Map<String, SecondaryDictionary> dictionaries) {
        // Same level rule as EnchantmentLines: the level text is omitted only when level and
        // maximum level are both 1.
        return translations(enchantment.func_77320_a(), "enchantment.level." + level,
                level != 1 || enchantment.func_77325_b() != 1, null, dictionaries);
    }

    static Map<String, String> translations(String key, String levelKey, boolean withLevel,
            String suffix, Map<String, SecondaryDictionary> dictionaries) {
        Map<String, String> names = new LinkedHashMap<>();
        dictionaries.forEach((language, dictionary) -> {
            String name = dictionary.get(key);
            if (name != null) {
                // With a suffix the dictionary's level text is not consulted. Without one, a
                // dictionary lacking a needed level key yields null, so that language is left out
                // rather than shown without its level.
                String translated = suffix == null
                        ? compose(name, withLevel ? dictionary.get(levelKey) : null, withLevel)
                        : name + suffix;
                if (translated != null) {
                    names.put(language, translated);
                }
            }
        });
        return names;
    }

    /** Joins the name and the level text; null if a required part is missing. */
    static String compose(String name, String levelText, boolean withLevel) {
        // && binds tighter than ||, so the level text is required only when withLevel is true.
        if (name == null || withLevel && levelText == null) {
            return null;
        }
        return withLevel ? name + " " + levelText : name;
    }

    static List<String> forSearch(ItemStack stack, Map<String, SecondaryDictionary> dictionaries) {
        List<String> names = new ArrayList<>();
        EnchantmentHelper.func_82781_a(stack).forEach((enchantment, level) -> {
            // Each enchantment is tried on its own, so a failure drops only that enchantment's
            // names from the search list.
            try {
                names.add(enchantment.func_77316_c(level));
                names.addAll(secondaryNames(enchantment, level, dictionaries).values());
            } catch (RuntimeException error) {
                FailureLog.debug("enchantment|"
                        + FailureLog.failureKey(enchantment, error),
                        "Could not index names for enchantment " + enchantment.getClass().getName(),
                        error);
            }
        });
        return names;
    }
}
