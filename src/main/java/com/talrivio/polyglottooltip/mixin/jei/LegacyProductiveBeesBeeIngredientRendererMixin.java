/*
 * Adds a second-language bee name to the tooltip list that the Productive Bees bee ingredient
 * renderer returns. The tooltip is changed only when ProductiveBeesNameHelper yields a name for
 * the ingredient. The new line is placed by SecondaryTooltipUtil.insertSecondaryName.
 */
package com.talrivio.polyglottooltip.mixin.jei;

import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.integration.productivebees.ProductiveBeesNameHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Legacy JEI tooltips for old Productive Bees bee ingredients are rendered by the
 * ingredient renderer.
 */
@Pseudo
@Mixin(targets = "cy.jdkdigital.productivebees.integrations.jei.ingredients.BeeIngredientRenderer", remap = false)
public class LegacyProductiveBeesBeeIngredientRendererMixin {

    @Inject(
            method = "getTooltip(Lcy/jdkdigital/productivebees/integrations/jei/ingredients/BeeIngredient;Lnet/minecraft/world/item/TooltipFlag;)Ljava/util/List;",
            at = @At("RETURN"),
            cancellable = true,
            remap = false,
            require = 1)
    private void polyglot$appendSecondaryBeeName(
            @Coerce Object ingredient,
            TooltipFlag tooltipFlag,
            CallbackInfoReturnable<List<Component>> cir) {
        ProductiveBeesNameHelper.tryCreateBeeIngredientName(ingredient).ifPresent(name -> {
            // The returned tooltip is copied before the insert, so the renderer's own list is
            // never changed. When no name is found, the original return value passes through as
            // is.
            List<Component> tooltip = new ArrayList<>(cir.getReturnValue());
            SecondaryTooltipUtil.insertSecondaryName(tooltip, name);
            cir.setReturnValue(tooltip);
        });
    }
}
