package com.talrivio.polyglottooltip.legacy.mixin.ae2fc;

import com.talrivio.polyglottooltip.legacy.integration.ae2fc.Ae2FluidCraftingTooltips;

import java.util.List;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The fluid pattern encoder's item tooltip is passed through
 * Ae2FluidCraftingTooltips.packet; the result replaces it only when it changed.
 */
// Pseudo @Mixin: targets absent from this version are skipped instead of failing.
@Pseudo
@Mixin(targets = "com.glodblock.github.client.GuiFluidPatternEncoder", remap = false)
public abstract class Ae2FluidCraftingEncoderMixin {
    /**
     * The injection sits at RETURN with cancellable = true, because replacing the returned list
     * through setReturnValue requires it.
     */
    @Inject(
            method = "func_191927_a(Lnet/minecraft/item/ItemStack;)Ljava/util/List;",
            at = @At("RETURN"),
            cancellable = true,
            require = 0)
    private void polyglot$appendNames(ItemStack stack, CallbackInfoReturnable<List<String>> info) {
        List<String> lines = info.getReturnValue();
        List<String> named = Ae2FluidCraftingTooltips.packet(lines, stack);
        // This is a reference comparison. packet signals "unchanged" by returning the same list,
        // and AE2's list is kept as-is then.
        if (named != lines) info.setReturnValue(named);
    }
}
