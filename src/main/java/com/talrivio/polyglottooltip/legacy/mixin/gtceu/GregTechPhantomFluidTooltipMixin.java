/*
 * Rewrites the tooltip lines that GregTech's PhantomFluidWidget passes to drawHoveringText inside
 * drawInForeground, sending them through GregTechIntegration.fluidTooltip together with the
 * widget's last shown fluid. @Pseudo and require = 0 let the mixin load without failing when the
 * target class or call is absent.
 */
package com.talrivio.polyglottooltip.legacy.mixin.gtceu;

import com.talrivio.polyglottooltip.legacy.integration.gtceu.GregTechIntegration;

import java.util.List;

import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Pseudo
@Mixin(targets = "gregtech.api.gui.widgets.PhantomFluidWidget", remap = false)
public abstract class GregTechPhantomFluidTooltipMixin
{
    /**
     * The widget's own field for the fluid it last displayed, read at draw time and passed
     * unchanged to fluidTooltip.
     */
    @Shadow
    protected FluidStack lastFluidStack;

    /**
     * Index 1 selects the List argument of drawHoveringText, so only the text lines are replaced
     * while the stack and coordinates pass through.
     */
    @ModifyArg(
            method = "drawInForeground",
            at = @At(value = "INVOKE", target = "Lgregtech/api/gui/widgets/PhantomFluidWidget;drawHoveringText(Lnet/minecraft/item/ItemStack;Ljava/util/List;III)V"),
            index = 1,
            require = 0)
    private List<String> polyglot$appendNames(List<String> textList)
    {
        return GregTechIntegration.fluidTooltip(textList, lastFluidStack);
    }
}
