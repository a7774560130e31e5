/*
 * Rewrites the tooltip lines that GregTech's TankWidget passes to drawHoveringText inside
 * drawInForeground, sending them through GregTechIntegration.fluidTooltip with the tank's last
 * seen fluid. @Pseudo and require = 0 keep loading from failing when the class or call is absent.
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
@Mixin(targets = "gregtech.api.gui.widgets.TankWidget", remap = false)
public abstract class GregTechTankTooltipMixin
{
    /**
     * The widget's own field for the fluid last seen in the tank, read at draw time and passed
     * unchanged to fluidTooltip.
     */
    @Shadow
    protected FluidStack lastFluidInTank;

    /**
     * Index 1 selects the List argument of drawHoveringText, so the stack and coordinates pass
     * through untouched.
     */
    @ModifyArg(
            method = "drawInForeground",
            at = @At(value = "INVOKE", target = "Lgregtech/api/gui/widgets/TankWidget;drawHoveringText(Lnet/minecraft/item/ItemStack;Ljava/util/List;III)V"),
            index = 1,
            require = 0)
    private List<String> polyglot$appendNames(List<String> textList)
    {
        return GregTechIntegration.fluidTooltip(textList, lastFluidInTank);
    }
}
