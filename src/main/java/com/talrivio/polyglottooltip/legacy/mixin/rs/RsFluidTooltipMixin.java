/*
 * Wraps Fluid.getLocalizedName(FluidStack) inside both getTooltip overloads of the fluid grid
 * stack, the no-argument one and the boolean one. The tooltip text then comes from
 * RsSearch.fluidTooltip, which receives the stack and the original localized name.
 */
package com.talrivio.polyglottooltip.legacy.mixin.rs;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.rs.RsSearch;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "com.raoulvdberge.refinedstorage.gui.grid.stack.GridStackFluid", remap = false)
public abstract class RsFluidTooltipMixin {
	@WrapOperation(
			method = {"getTooltip()Ljava/lang/String;", "getTooltip(Z)Ljava/lang/String;"},
			at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/Fluid;getLocalizedName(Lnet/minecraftforge/fluids/FluidStack;)Ljava/lang/String;"),
			require = 0
	)
	private String polyglot$appendNames(final Fluid fluid, final FluidStack stack, final Operation<String> original) {
		// original.call takes the receiver fluid first and then the stack, since the wrapped call
		// is an instance call; only the stack is handed on to fluidTooltip.
		return RsSearch.fluidTooltip(stack, original.call(fluid, stack));
	}
}
