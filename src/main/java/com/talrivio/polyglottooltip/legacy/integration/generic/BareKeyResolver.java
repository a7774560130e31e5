package com.talrivio.polyglottooltip.legacy.integration.generic;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;

/**
 * Names an item by its bare translation key: the key the item reports for the stack, looked up in
 * the secondary dictionary.
 *
 * <p>When the shown name is exactly the key's primary translation, the secondary value is the
 * name; otherwise the name is composed around it by {@link CompositeNameResolver}.
 */
public final class BareKeyResolver implements SpecialItemNameResolver {
    private final IntegrationGuard guard;

    public BareKeyResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Every stack is accepted while the guard is active; resolveName returns null for stacks
        // it cannot name.
        return guard.active();
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result keyed, String language,
                          SecondaryDictionary secondary) {
        ResolvedName name = resolveName(stack, keyed, language, secondary);
        return name == null ? null : name.name();
    }

    @Override
    public ResolvedName resolveName(ItemStack stack, ConsistencyCheck.Result keyed, String language,
                                    SecondaryDictionary secondary) {
        // Null is the guard's fallback, and also the result when no bare-key name applies.
        return guard.call(() -> resolveNow(stack, keyed, secondary), null);
    }

    private static ResolvedName resolveNow(ItemStack stack, ConsistencyCheck.Result keyed,
                                           SecondaryDictionary secondary) {
        Item item = stack.func_77973_b();
        // An item or key that is null leaves the stack unnamed.
        String key = item == null ? null : item.func_77667_c(stack);
        String result = key == null ? null : secondary.get(key);
        String actual = keyed.primary();
        // Both a secondary value for the bare key and a shown name are required.
        if (result == null || actual == null) return null;
        // The bare key's primary translation, without formatting codes.
        String expected = TextFormatting.func_110646_a(I18n.func_74838_a(key)).trim();
        // The composite is passed lazily, so it is only built when the shown name differs from the
        // expected one.
        return named(expected, actual, result,
                () -> CompositeNameResolver.around(stack, keyed.key(), expected, actual, result, secondary));
    }

    /**
     * The secondary value when the shown name is the expected one, the composite otherwise, and
     * nothing when the key has no primary translation.
     */
    static ResolvedName named(String expected, String actual, String result,
                              Supplier<ResolvedName> composite) {
        // An empty translation after stripping formatting and trimming gives no name. E.g.
        // expected "Oak Planks": shown "Oak Planks" gives the secondary value, shown "Oak Planks
        // (Old)" goes to the composite.
        if (expected.isEmpty()) return null;
        return expected.equals(actual) ? ResolvedName.of(result) : composite.get();
    }
}
