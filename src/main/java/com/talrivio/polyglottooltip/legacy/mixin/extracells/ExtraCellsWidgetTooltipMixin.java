/*
 * Adds names for an ExtraCells fluid widget's fluid to its hover text just before the widget draws
 * it. The injection sits at the head of drawHoveringText, so the lines that appendNames edits are
 * the lines then drawn. require = 0 lets loading go on if the method is missing.
 */
package com.talrivio.polyglottooltip.legacy.mixin.extracells;

import com.talrivio.polyglottooltip.legacy.integration.extracells.ExtraCellsFluids;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "extracells.gui.widget.fluid.AbstractFluidWidget", remap = false)
public abstract class ExtraCellsWidgetTooltipMixin {

    /**
     * Shadowed from the abstract widget, so this one injection covers every subclass that inherits
     * drawHoveringText.
     */
    @Shadow
    protected Fluid fluid;

    @Inject(
            method = "drawHoveringText(Ljava/util/List;IILnet/minecraft/client/gui/FontRenderer;)V",
            at = @At("HEAD"),
            require = 0
    )
    private void polyglot$appendNames(List<String> lines, int x, int y, FontRenderer font, CallbackInfo info) {
        // Widgets with no fluid draw their lines as given.
        if (this.fluid == null) {
            return;
        }
        // The widget holds a bare Fluid, so a bucket's worth is built only to carry it to
        // appendNames.
        ExtraCellsFluids.appendNames(lines, new FluidStack(this.fluid, Fluid.BUCKET_VOLUME));
    }
}
