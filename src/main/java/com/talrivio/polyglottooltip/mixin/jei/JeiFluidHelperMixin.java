/*
 * After JEI builds a fluid's tooltip, adds a secondary name derived from the fluid's hover name to
 * the same list; empty fluid stacks are left as JEI produced them.
 */
package com.talrivio.polyglottooltip.mixin.jei;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

@Pseudo
@Mixin(targets = "mezz.jei.neoforge.platform.FluidHelper", remap = false)
public class JeiFluidHelperMixin {
    @WrapMethod(
            method = "getTooltip(Ljava/util/List;Lnet/neoforged/neoforge/fluids/FluidStack;Lnet/minecraft/world/item/TooltipFlag;)V",
            remap = false,
            require = 0)
    private void onGetTooltip(List<Component> tooltip, FluidStack fluidStack, TooltipFlag tooltipFlag,
            Operation<Void> original) {
        // Runs first so the secondary name is inserted into JEI's finished lines rather than
        // before they exist.
        original.call(tooltip, fluidStack, tooltipFlag);
        if (fluidStack.isEmpty()) {
            return;
        }
        SecondaryTooltipUtil.insertSecondaryName(tooltip, fluidStack.getHoverName());
    }
}
