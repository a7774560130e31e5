/*
 * Hooks HEI's low-memory element search, matched by class name and marked @Pseudo so that the
 * target may be absent. It swaps the predicate handed to Stream.filter inside getSearchResults for
 * the one built by HeiFilterToken.
 */
package com.talrivio.polyglottooltip.legacy.mixin.jei;

import com.llamalad7.mixinextras.sugar.Local;
import com.talrivio.polyglottooltip.legacy.integration.jei.HeiFilterToken;

import java.util.function.Predicate;

import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.search.TokenInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Pseudo
@Mixin(targets = "mezz.jei.search.ElementSearchLowMem", remap = false)
public abstract class HeiLowMemorySearchMixin
{
    /**
     * The low-memory search filters every element with a predicate over the token; HeiFilterToken
     * widens it to the secondary names.
     */
    @ModifyArg(
            method = "getSearchResults",
            at = @At(value = "INVOKE", target = "Ljava/util/stream/Stream;filter(Ljava/util/function/Predicate;)Ljava/util/stream/Stream;"))
    private Predicate<IIngredientListElement<?>> polyglot$secondaryNames(Predicate<IIngredientListElement<?>> filter,
                                                                       @Local(argsOnly = true) TokenInfo token)
    {
        // The token comes from getSearchResults' own arguments. HEI's predicate and the token go
        // to HeiFilterToken, and the predicate it returns is the one the stream uses. With no
        // ordinal given, every Stream.filter call in the method is modified.
        return HeiFilterToken.filter(token, filter);
    }
}
