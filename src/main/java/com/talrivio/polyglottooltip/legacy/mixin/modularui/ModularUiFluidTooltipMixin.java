/*
 * Puts a fluid's names right after the first line of a ModularUI FluidSlot tooltip. The same
 * handler targets addToolTip and the constructor lambda lambda$new$0, so whichever one builds the
 * tooltip gets the hook. It takes the RichTooltip argument and the FluidStack local at that point
 * and passes both to ModularUiTooltips.appendFluidNames.
 */
package com.talrivio.polyglottooltip.legacy.mixin.modularui;

import com.cleanroommc.modularui.screen.RichTooltip;
import com.llamalad7.mixinextras.sugar.Local;
import com.talrivio.polyglottooltip.legacy.integration.modularui.ModularUiTooltips;

import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends the fluid's names after the first line added to a ModularUI {@code FluidSlot} tooltip.
 */
@Pseudo
@Mixin(targets = "com.cleanroommc.modularui.widgets.slot.FluidSlot", remap = false)
public abstract class ModularUiFluidTooltipMixin {
    @Inject(
            method = {
                    "addToolTip(Lcom/cleanroommc/modularui/screen/RichTooltip;)V",
                    "lambda$new$0(Lcom/cleanroommc/modularui/screen/RichTooltip;)V"
            },
            require = 0,
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/cleanroommc/modularui/screen/RichTooltip;addLine(Lcom/cleanroommc/modularui/api/drawable/IDrawable;)Lcom/cleanroommc/modularui/api/drawable/IRichTextBuilder;",
                    ordinal = 0,
                    shift = At.Shift.AFTER
            )
    )
    private void polyglot$appendNames(
            CallbackInfo ci,
            @Local(argsOnly = true) RichTooltip tooltip,
            @Local FluidStack fluid
    ) {
        ModularUiTooltips.appendFluidNames(tooltip, fluid);
    }
}
