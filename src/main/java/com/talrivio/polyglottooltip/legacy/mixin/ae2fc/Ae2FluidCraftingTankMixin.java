package com.talrivio.polyglottooltip.legacy.mixin.ae2fc;

import appeng.fluids.util.IAEFluidTank;

import com.talrivio.polyglottooltip.legacy.integration.ae2fc.Ae2FluidCraftingTooltips;

import java.util.List;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The tank mouse handler's tooltip is passed through Ae2FluidCraftingTooltips.tank
 * with the fluid in the hovered slot (null when there is no tank).
 */
// Pseudo @Mixin: targets absent from this version are skipped instead of failing.
@Pseudo
@Mixin(targets = "com.glodblock.github.handler.TankMouseHandler", remap = false)
public abstract class Ae2FluidCraftingTankMixin {
    /**
     * The tank and slot index are shadowed so the hovered fluid can be read here.
     */
    @Shadow
    @Final
    private IAEFluidTank tank;

    @Shadow
    @Final
    private int index;

    @Inject(
            method = "getTooltip()Ljava/util/List;",
            at = @At("RETURN"),
            cancellable = true,
            require = 0)
    private void polyglot$appendNames(CallbackInfoReturnable<List<String>> info) {
        List<String> lines = info.getReturnValue();
        // A missing tank passes null instead of throwing. tank then receives null for the fluid.
        List<String> named =
                Ae2FluidCraftingTooltips.tank(
                        lines, tank == null ? null : tank.getFluidInSlot(index));
        // Replaced only when tank returns a different list object. Returning the same list means
        // leave the tooltip unchanged.
        if (named != lines) info.setReturnValue(named);
    }
}
