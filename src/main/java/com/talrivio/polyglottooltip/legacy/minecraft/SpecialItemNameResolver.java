/*
 * Contract for resolvers that supply secondary names for particular stacks: accepts picks the
 * stacks, resolve gives one name per language, and resolveName wraps that name with
 * ResolvedName.of unless an implementation overrides it to report untranslated parts.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import net.minecraft.item.ItemStack;

public interface SpecialItemNameResolver {

    boolean accepts(ItemStack stack);

    /** Returns the secondary name of the stack for the given language. */
    String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
                   SecondaryDictionary dictionary);

    default ResolvedName resolveName(final ItemStack stack, final ConsistencyCheck.Result result,
                                     final String languageCode, final SecondaryDictionary dictionary) {
        return ResolvedName.of(resolve(stack, result, languageCode, dictionary));
    }
}
