/*
 * Adds names to the gas terminal's hover tooltip using two hooks in func_191948_b that share one
 * field. The getLocalizedName wrapper records the hovered gas, and the later argument change on
 * the func_146283_a call reads and clears it before passing the lines to withNames. This relies on
 * the name lookup running before the hovering-text call in the same method.
 */
package com.talrivio.polyglottooltip.legacy.mixin.mekanismenergistics;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.mekanismenergistics.MekanismEnergisticsGases;

import java.util.List;

import mekanism.api.gas.Gas;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Hover tooltip of Mekanism Energistics' gas terminal
 * ({@code GuiGasTerminal.func_191948_b}). Captures the hovered slot's gas during
 * {@code getLocalizedName()} and appends the names to the line list passed to
 * the hovering-text call.
 */
@Pseudo
@Mixin(
        targets = "com.mekeng.github.client.gui.GuiGasTerminal",
        remap = false
)
public abstract class MekanismEnergisticsTerminalTooltipMixin {
    /**
     * Carries the gas from the capture hook to the append hook on the same instance; null when
     * nothing was captured since the last tooltip.
     */
    @Unique
    private Gas polyglot$gas;

    @WrapOperation(
            method = "func_191948_b(II)V",
            require = 0,
            at = @At(
                    value = "INVOKE",
                    target = "Lmekanism/api/gas/Gas;getLocalizedName()Ljava/lang/String;"
            )
    )
    private String polyglot$captureGas(Gas gas, Operation<String> original) {
        // If getLocalizedName is called more than once before the draw, the last gas wins.
        polyglot$gas = gas;
        return original.call(gas);
    }

    @ModifyArg(
            method = "func_191948_b(II)V",
            index = 0,
            require = 0,
            at = @At(
                    value = "INVOKE",
                    target = "func_146283_a(Ljava/util/List;II)V"
            )
    )
    private List<String> polyglot$appendNames(List<String> lines) {
        Gas gas = polyglot$gas;
        // Cleared before use so a later tooltip with no captured gas gets null instead of reusing
        // this one.
        polyglot$gas = null;
        return MekanismEnergisticsGases.withNames(lines, gas);
    }
}
