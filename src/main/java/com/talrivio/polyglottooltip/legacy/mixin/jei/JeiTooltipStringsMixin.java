/*
 * Redirects the renderer's getTooltip call inside JEI's IngredientInformation.getTooltipStrings to
 * JeiSearch.searchTooltip, handing over the original call as a supplier. searchTooltip thus
 * decides when the renderer is asked, and the list it returns becomes the tooltip strings JEI
 * works with.
 */
package com.talrivio.polyglottooltip.legacy.mixin.jei;

import com.talrivio.polyglottooltip.legacy.integration.jei.JeiSearch;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "mezz.jei.ingredients.IngredientInformation", remap = false)
public abstract class JeiTooltipStringsMixin
{
    @Redirect(
            method = "getTooltipStrings",
            at = @At(value = "INVOKE", target = "Lmezz/jei/api/ingredients/IIngredientRenderer;getTooltip(Lnet/minecraft/client/Minecraft;Ljava/lang/Object;Lnet/minecraft/client/util/ITooltipFlag;)Ljava/util/List;"))
    private static List<String> polyglot$searchTooltip(IIngredientRenderer<Object> renderer, Minecraft minecraft,
                                                      Object ingredient, ITooltipFlag flag)
    {
        // The lambda captures the redirected call's arguments, so the renderer receives the same
        // minecraft, ingredient and flag values it would have received without the redirect.
        return JeiSearch.searchTooltip(() -> renderer.getTooltip(minecraft, ingredient, flag));
    }
}
