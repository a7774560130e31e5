/*
 * Injects at the return of the getTooltip method in JEI's Fabric fluid helper, so the
 * secondary-language name is inserted only after JEI has filled the tooltip list. @Pseudo and
 * require = 0 let the game start when that class or method is absent, in which case nothing is
 * injected. remap = false is set on both the class and the method target, so the JEI names are
 * used as written.
 */
package com.talrivio.polyglottooltip.mixin.jei;

import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.integration.jei.FabricJeiFluidNameHelper;

import java.util.List;

import mezz.jei.api.fabric.ingredients.fluids.IJeiFluidIngredient;

import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "mezz/jei/fabric/platform/FluidHelper", remap = false)
public class FabricJeiFluidHelperMixin {
    @Inject(method = "getTooltip(Ljava/util/List;Lmezz/jei/api/fabric/ingredients/fluids/IJeiFluidIngredient;Lnet/minecraft/class_1836;)V", at = @At("RETURN"), remap = false, require = 0)
    private void polyglot$appendSecondaryFluidName(
            List<class_2561> tooltip,
            IJeiFluidIngredient ingredient,
            class_1836 tooltipFlag,
            CallbackInfo ci) {
        // Empty ingredients are skipped, so no name is looked up for a blank variant or a zero
        // amount.
        if (!FabricJeiFluidNameHelper.isEmpty(ingredient)) {
            SecondaryTooltipUtil.insertSecondaryName(tooltip, FabricJeiFluidNameHelper.getDisplayName(ingredient));
        }
    }
}
