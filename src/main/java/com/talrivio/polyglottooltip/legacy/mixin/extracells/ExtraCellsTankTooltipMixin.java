/*
 * Adds names to an ExtraCells fluid tank widget's tooltip after getToolTip returns. It passes the
 * returned list and the tank's fluid to ExtraCellsFluids.appendNames.
 */
package com.talrivio.polyglottooltip.legacy.mixin.extracells;

import com.talrivio.polyglottooltip.legacy.integration.extracells.ExtraCellsFluids;

import java.util.List;

import net.minecraftforge.fluids.IFluidTank;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "extracells.gui.widget.WidgetFluidTank", remap = false)
public abstract class ExtraCellsTankTooltipMixin {

    @Shadow
    private IFluidTank tank;

    @Inject(method = "getToolTip(II)Ljava/util/List;", at = @At("RETURN"), require = 0)
    private void polyglot$appendNames(int mouseX, int mouseY, CallbackInfoReturnable<List<String>> info) {
        // Widgets without a tank are skipped. The injector is not cancellable and never replaces
        // the return value, so appendNames works on the returned list itself.
        if (this.tank != null) {
            ExtraCellsFluids.appendNames(info.getReturnValue(), this.tank.getFluid());
        }
    }
}
