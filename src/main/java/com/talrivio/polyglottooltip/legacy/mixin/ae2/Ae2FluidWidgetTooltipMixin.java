package com.talrivio.polyglottooltip.legacy.mixin.ae2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.ae2.Ae2Tooltips;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * The AE2 fluid tank and fluid slot widgets build their hover message from the
 * fluid's localized name; that name is passed through Ae2Tooltips.fluidMessage.
 */
// Pseudo @Mixin: targets absent from this version are skipped instead of failing.
@Pseudo
@Mixin(targets = {"appeng.fluids.client.gui.widgets.GuiFluidTank", "appeng.fluids.client.gui.widgets.GuiFluidSlot"}, remap = false)
public abstract class Ae2FluidWidgetTooltipMixin {
    // The tank widget names its fluid through Fluid.getLocalizedName(stack), and the slot widget
    // uses FluidStack.getLocalizedName(). Each wrapper matches only one form, and require = 0 lets
    // the other be absent.
    @WrapOperation(
            method = "getMessage()Ljava/lang/String;",
            require = 0,
            at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/Fluid;getLocalizedName(Lnet/minecraftforge/fluids/FluidStack;)Ljava/lang/String;"))
    private String polyglot$tankName(
            Fluid fluid,
            FluidStack stack,
            Operation<String> original) {
        // The original name is computed first, so fluidMessage always receives AE2's own text
        // alongside the stack.
        return Ae2Tooltips
                .fluidMessage(stack, original.call(fluid, stack));
    }

    @WrapOperation(
            method = "getMessage()Ljava/lang/String;",
            require = 0,
            at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/FluidStack;getLocalizedName()Ljava/lang/String;"))
    private String polyglot$slotName(FluidStack stack, Operation<String> original) {
        return Ae2Tooltips
                .fluidMessage(stack, original.call(stack));
    }
}
