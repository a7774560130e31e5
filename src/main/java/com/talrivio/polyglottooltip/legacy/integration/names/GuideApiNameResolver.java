/*
 * Names Guide-API guide books by translating the item name key their Book reports. accepts matches
 * the exact ItemGuideBook class name while the guard is active. resolve reads the stack's book and
 * hands its key to name. name translates that key with NameParts.PRIMARY and, through a supplier
 * given to NameParts.checked, with the secondary dictionary.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import amerifrance.guideapi.api.impl.Book;
import amerifrance.guideapi.item.ItemGuideBook;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.function.Function;

import net.minecraft.item.ItemStack;

/** Resolves Guide-API guide books from the item name of their book. */
public final class GuideApiNameResolver implements SpecialItemNameResolver {

    static final String ITEM_CLASS = "amerifrance.guideapi.item.ItemGuideBook";

    private final IntegrationGuard guard;

    public GuideApiNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return guard.active()
                && ITEM_CLASS.equals(stack.func_77973_b().getClass().getName());
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
                          SecondaryDictionary dictionary) {
        return guard.call(() -> {
            Book book = ((ItemGuideBook) stack.func_77973_b()).getBook(stack);  // class-name gate makes this safe
            // A stack with no book yields a null key, which name turns into a null result instead
            // of a lookup.
            String key = book == null ? null : book.getItemName();
            return name(key, result.primary(), NameParts.PRIMARY, dictionary::get);
        }, null);
    }

    /** Returns {@code null} when the item has no book title. */
    static String name(String key, String primary,
                       Function<String, String> primaryLang, Function<String, String> secondaryLang) {
        // An empty key is treated like a missing one, so no lookup is done for a blank title.
        if (key == null || key.isEmpty()) {
            return null;
        }
        return NameParts.checked(primaryLang.apply(key), primary, () -> secondaryLang.apply(key));
    }
}
