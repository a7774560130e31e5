/*
 * Widens Integrated Terminals' fluid filter so that a fluid also passes when the search pattern
 * fits any token IntegratedTerminalsSearch.fluidMatches derives from it. Two wrappers cover the
 * filter lambda's plain String.matches call and a jecharacters Match.matches call, and require = 0
 * lets either be absent. Both reuse the wrapped operation as the per-token test, so the extra
 * tokens are judged by the same matching rule as the original value.
 */
package com.talrivio.polyglottooltip.legacy.mixin.integratedterminals;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.talrivio.polyglottooltip.legacy.integration.integratedterminals.IntegratedTerminalsSearch;

import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "org.cyclops.integratedterminals.capability.ingredient.IngredientComponentTerminalStorageHandlerFluidStack", remap = false)
public abstract class IntegratedTerminalsFluidSearchMixin
{
    /**
     * Integrated Terminals' own String.matches result wins first. Only when it fails is the same
     * search pattern tried against each token fluidMatches derives from the fluid being filtered.
     * The instance comes from the lambda's own argument.
     */
    @WrapOperation(
            method = "lambda$getInstanceFilterPredicate$4(Ljava/lang/String;Lnet/minecraftforge/fluids/FluidStack;)Z",
            at = @At(value = "INVOKE", target = "Ljava/lang/String;matches(Ljava/lang/String;)Z"),
            require = 0)
    private static boolean polyglot$matches(String matchValue, String searchValue, Operation<Boolean> original,
                                            @Local(argsOnly = true) FluidStack instance)
    {
        // The lambda handed to fluidMatches calls the wrapped operation again with each token in
        // place of matchValue, so the user's pattern is applied to every token exactly as
        // String.matches applies it to the original text.
        return original.call(matchValue, searchValue)
                || IntegratedTerminalsSearch.fluidMatches(instance,
                        token -> original.call(token, searchValue));
    }

    /**
     * Same fallback for the jecharacters Match.matches call; the search value stays a CharSequence
     * and is passed unchanged alongside each token.
     */
    @WrapOperation(
            method = "lambda$getInstanceFilterPredicate$4(Ljava/lang/String;Lnet/minecraftforge/fluids/FluidStack;)Z",
            at = @At(value = "INVOKE", target = "Lme/towdium/jecharacters/util/Match;matches(Ljava/lang/String;Ljava/lang/CharSequence;)Z"),
            require = 0)
    private static boolean polyglot$matchMatches(String matchValue, CharSequence searchValue,
                                                 Operation<Boolean> original,
                                                 @Local(argsOnly = true) FluidStack instance)
    {
        return original.call(matchValue, searchValue)
                || IntegratedTerminalsSearch.fluidMatches(instance,
                        token -> original.call(token, searchValue));
    }
}
