/*
 * Wraps the ItemStack display-name call inside TransmutationInventory.doesItemMatchFilter, so the
 * filter compares against ProjectESearch.searchText instead of the plain name. The handler is
 * non-static because it must match the instance target method. @Pseudo and require = 0 let it
 * apply quietly when the target is absent.
 */
package com.talrivio.polyglottooltip.legacy.mixin.projecte;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.projecte.ProjectESearch;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory", remap = false)
public abstract class ProjectESearchMixin {
	@WrapOperation(
			method = "doesItemMatchFilter(Lnet/minecraft/item/ItemStack;)Z",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;func_82833_r()Ljava/lang/String;"),
			require = 0
	)
	private String polyglot$searchName(final ItemStack stack, final Operation<String> original) {
		// The original display name is still computed and passed along with the stack for
		// searchText to build on.
		return ProjectESearch.searchText(stack, original.call(stack));
	}
}
