/*
 * Wraps Platform.getItemDisplayName inside MERepo.searchName, replacing the name used for
 * searching with ThaumicEnergisticsSearch.searchText.
 */
package com.talrivio.polyglottooltip.legacy.mixin.thaumicenergistics;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.thaumicenergistics.ThaumicEnergisticsSearch;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "thaumicenergistics.client.gui.helpers.MERepo", remap = false)
public abstract class ThaumicEnergisticsSearchMixin {
	@WrapOperation(
			method = "searchName",
			at = @At(value = "INVOKE", target = "Lappeng/util/Platform;getItemDisplayName(Ljava/lang/Object;)Ljava/lang/String;"),
			require = 0
	)
	private String polyglot$searchName(final Object stack, final Operation<String> original) {
		// The stack stays an Object because the wrapped method takes Object; the original name
		// goes along with it.
		return ThaumicEnergisticsSearch.searchText(stack, original.call(stack));
	}
}
