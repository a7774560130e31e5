/*
 * Replaces the tooltip of an ExtraCells fluid slot widget, after getToolTip returns, with the list
 * that ExtraCellsFluids.withNames builds from that tooltip and the slot's shadowed fluid.
 * cancellable = true is what allows setReturnValue here.
 */
package com.talrivio.polyglottooltip.legacy.mixin.extracells;

import com.talrivio.polyglottooltip.legacy.integration.extracells.ExtraCellsFluids;

import java.util.List;

import net.minecraftforge.fluids.Fluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "extracells.gui.widget.fluid.WidgetFluidSlot", remap = false)
public abstract class ExtraCellsSlotTooltipMixin {

    /**
     * Shadowed so the slot's current fluid, which may be null, reaches withNames.
     */
    @Shadow
    private Fluid fluid;

    @Inject(
            method = "getToolTip(II)Ljava/util/List;",
            at = @At("RETURN"),
            cancellable = true,
            require = 0
    )
    private void polyglot$appendNames(int mouseX, int mouseY, CallbackInfoReturnable<List<String>> info) {
        List<String> lines = info.getReturnValue();
        List<String> named = ExtraCellsFluids.withNames(lines, this.fluid);
        // withNames signals a change by returning a different list object; identity is compared,
        // so only a new list replaces the return value, and the same list is left alone.
        if (named != lines) {
            info.setReturnValue(named);
        }
    }
}
