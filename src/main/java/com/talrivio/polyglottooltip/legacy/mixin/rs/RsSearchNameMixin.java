/*
 * Wraps the IGridStack.getName call inside the name filter's test method, so name matching uses
 * RsSearch.searchText instead of the bare name. @Pseudo and require = 0 let the mixin load without
 * failing when the target is missing.
 */
package com.talrivio.polyglottooltip.legacy.mixin.rs;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.raoulvdberge.refinedstorage.gui.grid.stack.IGridStack;
import com.talrivio.polyglottooltip.legacy.integration.rs.RsSearch;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "com.raoulvdberge.refinedstorage.gui.grid.filtering.GridFilterName", remap = false)
public abstract class RsSearchNameMixin {
	@WrapOperation(
			method = "test(Lcom/raoulvdberge/refinedstorage/gui/grid/stack/IGridStack;)Z",
			at = @At(value = "INVOKE", target = "Lcom/raoulvdberge/refinedstorage/gui/grid/stack/IGridStack;getName()Ljava/lang/String;"),
			require = 0
	)
	private String polyglot$searchName(final IGridStack stack, final Operation<String> original) {
		// The original name is fetched first and passed with the stack, and searchText's result is
		// what test compares against.
		return RsSearch.searchText(stack, original.call(stack));
	}
}
