/*
 * Adds extra names to the tooltip of Mekanism's JEI gas renderer: once getTooltip has built its
 * list, the gas stack and that same list go to MekanismGasTooltip.append. The return value is
 * never replaced, so any change must happen inside the returned list.
 */
package com.talrivio.polyglottooltip.legacy.mixin.mekanism;

import com.talrivio.polyglottooltip.legacy.integration.mekanism.MekanismGasTooltip;

import java.util.List;

import mekanism.api.gas.GasStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Appends the names to the tooltip list returned by Mekanism's JEI
 * {@code GasStackRenderer.getTooltip}.
 */
@Pseudo
@Mixin(targets = "mekanism.client.jei.gas.GasStackRenderer", remap = false)
public abstract class MekanismGasTooltipMixin {
    /**
     * No require = 0 here, so the mixin config's default requirement applies if the descriptor
     * stops matching.
     */
    @Inject(
            method = "getTooltip(Lnet/minecraft/client/Minecraft;Lmekanism/api/gas/GasStack;"
                    + "Lnet/minecraft/client/util/ITooltipFlag;)Ljava/util/List;",
            at = @At("RETURN")
    )
    private void polyglot$appendNames(Minecraft minecraft, GasStack stack, ITooltipFlag flag,
                                      CallbackInfoReturnable<List<String>> info) {
        // The list handed over is the one getTooltip is about to return.
        MekanismGasTooltip.append(stack, info.getReturnValue());
    }
}
