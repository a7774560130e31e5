/*
 * Adapts JEI's Fabric fluid ingredient for name lookups: the fluid variant supplies the display
 * name through Fabric's FluidVariantAttributes. An ingredient counts as empty when its amount is
 * zero or below or its variant is blank.
 */
package com.talrivio.polyglottooltip.integration.jei;

import mezz.jei.api.fabric.ingredients.fluids.IJeiFluidIngredient;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.minecraft.class_2561;

public final class FabricJeiFluidNameHelper {
    private FabricJeiFluidNameHelper() {
    }

    public static boolean isEmpty(IJeiFluidIngredient ingredient) {
        // The amount is checked first, so the variant is never read for an ingredient with a
        // non-positive amount.
        return ingredient.getAmount() <= 0 || variant(ingredient).isBlank();
    }

    public static class_2561 getDisplayName(IJeiFluidIngredient ingredient) {
        return FluidVariantAttributes.getName(variant(ingredient));
    }

    private static FluidVariant variant(IJeiFluidIngredient ingredient) {
        return ingredient.getFluidVariant();
    }
}
