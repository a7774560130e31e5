/*
 * Changes the fluid name that the ExtraCells terminal filters on. Inside updateFluids, each
 * FluidStack.getLocalizedName call is wrapped, so the stack and its localized name go to
 * ExtraCellsFluids.searchText, whose result is used instead.
 */
package com.talrivio.polyglottooltip.legacy.mixin.extracells;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.extracells.ExtraCellsFluids;

import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "extracells.gui.GuiTerminal", remap = false)
public abstract class ExtraCellsSearchMixin {

    @WrapOperation(
            method = "updateFluids()V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraftforge/fluids/FluidStack;getLocalizedName()Ljava/lang/String;"
            ),
            require = 0
    )
    private String polyglot$searchName(FluidStack stack, Operation<String> original) {
        // The localized name is still computed first and handed over, so searchText can build on
        // it rather than replace it.
        return ExtraCellsFluids.searchText(stack, original.call(stack));
    }
}
