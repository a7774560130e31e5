/*
 * Wraps the ItemStack display-name call (func_82833_r) inside the ingredient switcher widget's
 * lambda$updateViews$1. The name it returns passes through
 * NotEnoughEnergisticsIntegration.searchText together with the stack. @Pseudo and require = 0 let
 * the mixin load without failing when the target class or call is missing.
 */
package com.talrivio.polyglottooltip.legacy.mixin.notenoughenergistics;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.notenoughenergistics.NotEnoughEnergisticsIntegration;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "com.github.vfyjxf.nee.client.gui.IngredientSwitcherWidget", remap = false)
public abstract class NotEnoughEnergisticsSearchMixin {
	@WrapOperation(
			method = "lambda$updateViews$1",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;func_82833_r()Ljava/lang/String;"),
			require = 0
	)
	private static String polyglot$searchName(final ItemStack stack, final Operation<String> original) {
		// The original name is computed first, so searchText gets both the stack and the unchanged
		// name, and its result replaces that name.
		return NotEnoughEnergisticsIntegration.searchText(stack, original.call(stack));
	}
}
