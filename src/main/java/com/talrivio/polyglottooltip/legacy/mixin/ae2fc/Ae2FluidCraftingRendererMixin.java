/*
 * In the two renderer methods, replaces the list of lines handed to the hovering-text draw call
 * with the list that Ae2FluidCraftingTooltips.drop returns. The rendered stack comes from the
 * method's own arguments.
 */
package com.talrivio.polyglottooltip.legacy.mixin.ae2fc;

import appeng.api.storage.data.IAEItemStack;

import com.llamalad7.mixinextras.sugar.Local;
import com.talrivio.polyglottooltip.legacy.integration.ae2fc.Ae2FluidCraftingTooltips;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * The fluid and gas drop renderers' hovering-text lines are passed through
 * Ae2FluidCraftingTooltips.drop together with the rendered stack.
 */
@Pseudo
@Mixin(targets = "com.glodblock.github.util.UtilClient", remap = false)
public abstract class Ae2FluidCraftingRendererMixin {
    /**
     * The handler is static because both target methods are static. argsOnly picks the only
     * IAEItemStack parameter, so no ordinal is needed. index 0 selects the List argument of the
     * draw call. With require = 0, a missing method or call site just skips the injection.
     */
    @ModifyArg(
            method = {"rendererFluid(Lnet/minecraft/client/gui/inventory/GuiContainer;Lappeng/api/storage/data/IAEItemStack;IIZ)Z",
                      "rendererGas(Lnet/minecraft/client/gui/inventory/GuiContainer;Lappeng/api/storage/data/IAEItemStack;IIZ)Z"},
            index = 0,
            require = 0,
            at = @At(value = "INVOKE", target = "func_146283_a(Ljava/util/List;II)V"))
    private static List<String> polyglot$appendNames(
            List<String> lines, @Local(argsOnly = true) IAEItemStack stack) {
        // The list returned here is the one drawn, so returning the input unchanged keeps the
        // original tooltip.
        return Ae2FluidCraftingTooltips.drop(lines, stack);
    }
}
