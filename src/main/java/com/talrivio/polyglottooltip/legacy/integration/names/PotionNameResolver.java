/*
 * Names vanilla potion-like items by mapping the item's exact runtime class name to a lang-key
 * prefix. accepts() needs both an active guard and a mapped class. resolve() reads the stack's
 * potion type inside the guard and builds that type's key under the prefix. name() then checks the
 * primary-language value against the shown name, with the secondary lookup deferred. Any item
 * class not in the table gets no name.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;

/**
 * Recovers registry-backed effect names from potion-like items.
 */
public final class PotionNameResolver implements SpecialItemNameResolver {

    /**
     * Keyed by exact class name, so subclasses of these items do not match.
     */
    private static final Map<String, String> PREFIXES = new HashMap<>();

    static {
        PREFIXES.put("net.minecraft.item.ItemPotion", "potion.effect.");
        PREFIXES.put("net.minecraft.item.ItemSplashPotion", "splash_potion.effect.");
        PREFIXES.put("net.minecraft.item.ItemLingeringPotion", "lingering_potion.effect.");
        PREFIXES.put("net.minecraft.item.ItemTippedArrow", "tipped_arrow.effect.");
    }

    private final IntegrationGuard guard;

    public PotionNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    /**
     * The lang-key prefix for a supported potion item class, or null for anything else.
     */
    static String prefix(String itemClassName) {
        return PREFIXES.get(itemClassName);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Uses getClass().getName(), the runtime class, not the declared type.
        return guard.active() && prefix(stack.func_77973_b().getClass().getName()) != null;
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
            SecondaryDictionary dictionary) {
        // Wrapped in guard.call with null as the second argument, which is also what the lambda
        // returns when either lookup is missing.
        return guard.call(() -> {
            PotionType type = PotionUtils.func_185191_c(stack);
            // Checked again here, so a call for an unsupported item yields null rather than
            // building a key from a null prefix.
            String prefix = prefix(stack.func_77973_b().getClass().getName());
            // The key is the type's name with the prefix in front, e.g. "splash_potion.effect."
            // followed by the type's name.
            return type != null && prefix != null
                    ? name(type.func_185174_b(prefix), result.primary(), NameParts.PRIMARY, dictionary::get)
                    : null;
        }, null);
    }

    static String name(String key, String primary, Function<String, String> primaryLang,
            Function<String, String> secondaryLang) {
        // The secondary lookup is passed as a supplier, so it runs only if checked asks for it.
        return NameParts.checked(primaryLang.apply(key), primary, () -> secondaryLang.apply(key));
    }
}
