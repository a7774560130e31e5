package com.talrivio.polyglottooltip.legacy.mixin.ae2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.ae2.Ae2Tooltips;

import java.util.List;

import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Captures the fluid whose name the AE2 fluid terminal tooltip reads, then lets
 * Ae2Tooltips extend the lines that are drawn for it.
 */
// Pseudo @Mixin: targets absent from this version are skipped instead of failing.
@Pseudo
@Mixin(targets = {"appeng.fluids.client.gui.GuiFluidTerminal", "appeng.fluids.client.gui.GuiMEPortableFluidCell"}, remap = false)
public abstract class Ae2FluidTerminalTooltipMixin {
    // Set when the tooltip method reads a fluid's localized name, and read at the tooltip draw
    // call later in the same method.
    @Unique private FluidStack polyglot$fluid;

    // With require = 0, a target lacking this call is skipped instead of failing.
    @WrapOperation(
            method = "func_191948_b(II)V",
            require = 0,
            at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/FluidStack;getLocalizedName()Ljava/lang/String;"))
    private String polyglot$captureFluid(FluidStack stack, Operation<String> original) {
        polyglot$fluid = stack;
        return original.call(stack);
    }

    // The field is cleared before use so a fluid from an earlier tooltip never reaches a later
    // one. The captured value is null if no name was read since the last draw.
    @ModifyArg(
            method = "func_191948_b(II)V",
            index = 0,
            require = 0,
            at = @At(value = "INVOKE", target = "func_146283_a(Ljava/util/List;II)V"))
    private List<String> polyglot$appendNames(List<String> lines) {
        FluidStack captured = polyglot$fluid;
        polyglot$fluid = null;
        return Ae2Tooltips.fluidLines(lines, captured);
    }
}
