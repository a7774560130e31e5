/*
 * Names AE2 facades as "<base> - <texture block>": the base comes from the check result's key, the
 * block from its shown name and its name resolved by NameParts in the target language. accepts
 * only claims facades while the guard is active, and resolve reduces resolveName's result to its
 * plain string. The work runs inside guard.call with null as the alternative result.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import appeng.items.parts.ItemFacade;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.function.Function;

import net.minecraft.item.ItemStack;

public final class Ae2FacadeNameResolver
        implements SpecialItemNameResolver {

    /**
     * Joins base and block names in both languages.
     */
    static final String SEPARATOR = " - ";

    private final IntegrationGuard guard;

    public Ae2FacadeNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return guard.active()
                && stack.func_77973_b() instanceof ItemFacade;
    }

    @Override
    public String resolve(ItemStack stack,
                          ConsistencyCheck.Result result,
                          String languageCode,
                          SecondaryDictionary dictionary) {
        ResolvedName name = resolveName(stack, result,
                languageCode, dictionary);
        // A null from resolveName, e.g. for a facade without texture block, stays null.
        return name == null ? null : name.name();
    }

    @Override
    public ResolvedName resolveName(
            ItemStack stack,
            ConsistencyCheck.Result result,
            String languageCode,
            SecondaryDictionary dictionary) {
        return guard.call(() -> {
            ItemFacade facade = (ItemFacade) stack.func_77973_b();
            ItemStack block = facade.getTextureItem(stack);
            // A missing or empty texture block, or a check result without key, gives no name.
            if (block == null || block.func_190926_b()
                    || result.key() == null) {
                return null;
            }
            // The base half pairs the expected primary text with the dictionary value for the
            // result's key; the block half pairs the block's shown name with its resolved
            // secondary name.
            return name(result.expected(),
                    dictionary.get(result.key()),
                    block.func_82833_r(),
                    NameParts.itemName(block, languageCode,
                            dictionary),
                    result.primary(),
                    NameParts.reverse(dictionary));
        }, null);
    }

    /**
     * Joins e.g. base "Cable Facade" and block "Stone" into "Cable Facade - Stone", and the
     * secondary parts the same way, then hands the whole to checked with the shown name.
     */
    static ResolvedName name(String base,
                             String secondaryBase,
                             String block,
                             ResolvedName secondaryBlock,
                             String shown,
                             Function<String, String> reverse) {
        return new NameParts.Joined(reverse)
                .part(base,
                        ResolvedName.of(secondaryBase))
                .text(SEPARATOR)
                .part(block, secondaryBlock)
                .checked(shown);
    }
}
