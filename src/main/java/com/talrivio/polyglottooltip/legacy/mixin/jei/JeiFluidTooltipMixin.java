/*
 * Hooks JEI's vanilla fluid ingredient renderer, matched by class name and marked @Pseudo so that
 * the target may be absent. Once getTooltip has built its list, the fluid and that list are handed
 * to JeiIntegration.
 */
package com.talrivio.polyglottooltip.legacy.mixin.jei;

import com.talrivio.polyglottooltip.legacy.integration.jei.JeiIntegration;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "mezz.jei.plugins.vanilla.ingredients.fluid.FluidStackRenderer", remap = false)
public abstract class JeiFluidTooltipMixin
{
    /**
     * A fluid ingredient's tooltip gets the fluid's secondary names after its name line.
     */
    @Inject(
            method = "getTooltip(Lnet/minecraft/client/Minecraft;Lnet/minecraftforge/fluids/FluidStack;Lnet/minecraft/client/util/ITooltipFlag;)Ljava/util/List;",
            at = @At("RETURN"))
    private void polyglot$fluidNames(Minecraft minecraft, FluidStack fluidStack, ITooltipFlag tooltipFlag,
                                     CallbackInfoReturnable<List<String>> cir)
    {
        // This runs at every return point of getTooltip. The returned list itself is passed on
        // rather than a copy, and the return value is never replaced, so the caller still receives
        // the same list object.
        JeiIntegration.fluidTooltip(fluidStack, cir.getReturnValue());
    }
}
