/*
 * Adds extra lowercase search names to the strings a JEI prefix parser returns for each ingredient
 * list element, so the element can also be found by those names. It injects at the return of a
 * static lambda in the parser and adds each name resolved through the shared LanguageCache. Item
 * stacks go straight to the cache. Other ingredients first go through the fluid, Mekanism chemical
 * or Productive Bees name helpers. The parser's own strings stay first and keep their order.
 */
package com.talrivio.polyglottooltip.mixin.jei;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.integration.mekanism.MekanismTooltipHelper;
import com.talrivio.polyglottooltip.integration.productivebees.ProductiveBeesNameHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.common.ingredients.IListElementInfo;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "mezz.jei.common.search.ElementPrefixParser", remap = false)
public class LegacyJei10ElementPrefixParserMixin {

    @Inject(
            method = "lambda$static$1(Lmezz/jei/common/ingredients/IListElementInfo;)Ljava/util/Collection;",
            at = @At("RETURN"),
            cancellable = true,
            remap = false,
            require = 1)
    private static void polyglot$appendSecondaryNames(
            IListElementInfo<?> element,
            CallbackInfoReturnable<Collection<String>> cir) {
        ITypedIngredient<?> typedIngredient = element.getTypedIngredient();
        List<String> secondaryNames;

        LanguageCache cache = LanguageCache.getInstance();
        Optional<ItemStack> itemStack = typedIngredient.getItemStack();
        // Items use the cache's item-stack lookup; every other ingredient type needs a display
        // name built first, then resolved as a component.
        if (itemStack.isPresent()) {
            secondaryNames = cache.resolveSearchNamesForAll(itemStack.get());
        } else {
            secondaryNames = polyglot$resolveNonItemNames(typedIngredient.getIngredient(), cache);
        }

        Collection<String> original = cir.getReturnValue();
        // The returned collection is copied into a new list, so additions never touch the parser's
        // own collection.
        List<String> combined = new ArrayList<>(original);
        for (String name : secondaryNames) {
            String normalized = name.toLowerCase(Locale.ROOT);
            // Blank names and names already in the list are skipped. For example, original
            // ["apple"] plus resolved ["Apfel", "APPLE", " "] gives ["apple", "apfel"].
            if (!normalized.isBlank() && !combined.contains(normalized)) {
                combined.add(normalized);
            }
        }
        cir.setReturnValue(combined);
    }

    /**
     * Checks run in a fixed order and the first match wins: fluid stack, then Mekanism chemical,
     * then Productive Bees bee. An ingredient that matches none gets an empty list and adds
     * nothing.
     */
    private static List<String> polyglot$resolveNonItemNames(Object ingredient, LanguageCache cache) {
        if (ingredient instanceof FluidStack fluidStack) {
            return cache.resolveComponentsForAll(fluidStack.getDisplayName());
        }
        Optional<Component> chemicalName = MekanismTooltipHelper.getChemicalNameFromStack(ingredient);
        if (chemicalName.isPresent()) {
            return cache.resolveComponentsForAll(chemicalName.get());
        }
        return ProductiveBeesNameHelper.tryCreateBeeIngredientName(ingredient)
                .map(cache::resolveComponentsForAll)
                .orElse(List.of());
    }

}
