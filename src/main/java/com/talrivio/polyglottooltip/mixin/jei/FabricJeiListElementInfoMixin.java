/*
 * Adds lowercased secondary-language names to the search names JEI keeps for each ingredient list
 * entry, so text filtering can also match them. The injection runs at the return of either
 * constructor signature, and @Pseudo with require = 0 tolerates both being absent. Item entries
 * use the item stack's search names, and non-empty Fabric fluids use names resolved from their
 * display name. Any other ingredient type is left unchanged.
 */
package com.talrivio.polyglottooltip.mixin.jei;

import com.llamalad7.mixinextras.sugar.Local;
import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.integration.jei.FabricJeiFluidNameHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import mezz.jei.api.fabric.ingredients.fluids.IJeiFluidIngredient;
import mezz.jei.api.ingredients.ITypedIngredient;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "mezz/jei/gui/ingredients/ListElementInfo", remap = false)
public class FabricJeiListElementInfoMixin {
    @Shadow
    @Final
    @Mutable
    private List<String> names;

    @Inject(method = {
            "<init>(Lmezz/jei/gui/ingredients/IListElement;Lmezz/jei/api/runtime/IIngredientManager;Lmezz/jei/api/helpers/IModIdHelper;)V",
            "<init>(Lmezz/jei/gui/ingredients/IListElement;Lmezz/jei/api/runtime/IIngredientManager;Lmezz/jei/common/config/IIngredientFilterConfig;Lmezz/jei/api/helpers/IModIdHelper;)V"
    }, at = @At("RETURN"), remap = false, require = 0)
    private void polyglot$appendSecondaryLanguageNames(
            CallbackInfo ci,
            @Local ITypedIngredient<?> value) {
        LanguageCache cache = LanguageCache.getInstance();

        List<String> secondaryNames;
        Optional<class_1799> itemStack = value.getItemStack();
        if (itemStack.isPresent()) {
            secondaryNames = cache.resolveSearchNamesForAll(itemStack.get());
        } else if (value.getIngredient() instanceof IJeiFluidIngredient fluid
                && !FabricJeiFluidNameHelper.isEmpty(fluid)) {
            secondaryNames = cache.resolveComponentsForAll(FabricJeiFluidNameHelper.getDisplayName(fluid));
        } else {
            return;
        }
        if (secondaryNames.isEmpty()) {
            return;
        }

        // The first stored name is treated as the primary one; an empty list gives "", so an empty
        // secondary name is skipped.
        String primaryName = this.names.isEmpty() ? "" : this.names.get(0);
        List<String> mergedNames = new ArrayList<>(this.names);
        for (String name : secondaryNames) {
            String lowerCaseName = name.toLowerCase(Locale.ROOT);
            // Example: names [iron ingot] with secondary [Iron Ingot, Lingot de fer, LINGOT DE
            // FER] gives [iron ingot, lingot de fer]. The first name matches the primary and the
            // third duplicates the second.
            if (!lowerCaseName.equals(primaryName) && !mergedNames.contains(lowerCaseName)) {
                mergedNames.add(lowerCaseName);
            }
        }

        // The field is replaced only when something was added, so an entry with no new names keeps
        // its original list.
        if (mergedNames.size() != this.names.size()) {
            this.names = mergedNames;
        }
    }
}
