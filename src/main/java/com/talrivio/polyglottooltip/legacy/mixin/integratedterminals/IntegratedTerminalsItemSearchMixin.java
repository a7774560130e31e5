/*
 * Widens Integrated Terminals' item filter so that a stack also passes when the search pattern
 * fits any token IntegratedTerminalsSearch.itemMatches derives from it. One wrapper covers the
 * filter lambda's String.matches call and another its jecharacters Match.matches call, each
 * optional through require = 0. The wrapped operation itself serves as the per-token test, so
 * tokens are matched under the same rule as the original value.
 */
package com.talrivio.polyglottooltip.legacy.mixin.integratedterminals;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.talrivio.polyglottooltip.legacy.integration.integratedterminals.IntegratedTerminalsSearch;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "org.cyclops.integratedterminals.capability.ingredient.IngredientComponentTerminalStorageHandlerItemStack", remap = false)
public abstract class IntegratedTerminalsItemSearchMixin
{
    /**
     * Integrated Terminals' own String.matches result wins first. Only when it fails is the same
     * pattern tried against each token itemMatches derives from the stack being filtered.
     */
    @WrapOperation(
            method = "lambda$getInstanceFilterPredicate$6(Ljava/lang/String;Lnet/minecraft/item/ItemStack;)Z",
            at = @At(value = "INVOKE", target = "Ljava/lang/String;matches(Ljava/lang/String;)Z"),
            require = 0)
    private static boolean polyglot$matches(String matchValue, String searchValue, Operation<Boolean> original,
                                            @Local(argsOnly = true) ItemStack instance)
    {
        // @Local with argsOnly takes the ItemStack parameter of the filter lambda; each token from
        // itemMatches is tested by calling the wrapped operation with the unchanged search value.
        return original.call(matchValue, searchValue)
                || IntegratedTerminalsSearch.itemMatches(instance,
                        token -> original.call(token, searchValue));
    }

    /**
     * Same fallback for the jecharacters Match.matches call, with the search value kept as the
     * CharSequence the original call received.
     */
    @WrapOperation(
            method = "lambda$getInstanceFilterPredicate$6(Ljava/lang/String;Lnet/minecraft/item/ItemStack;)Z",
            at = @At(value = "INVOKE", target = "Lme/towdium/jecharacters/util/Match;matches(Ljava/lang/String;Ljava/lang/CharSequence;)Z"),
            require = 0)
    private static boolean polyglot$matchMatches(String matchValue, CharSequence searchValue,
                                                 Operation<Boolean> original,
                                                 @Local(argsOnly = true) ItemStack instance)
    {
        return original.call(matchValue, searchValue)
                || IntegratedTerminalsSearch.itemMatches(instance,
                        token -> original.call(token, searchValue));
    }
}
