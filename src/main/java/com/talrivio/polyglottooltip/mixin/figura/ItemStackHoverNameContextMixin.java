/*
 * Marks each ItemStack.getHoverName call as hover-name work for the Figura emoji context, entering
 * before the original runs and exiting in finally so the context is left even when the call
 * throws.
 */
package com.talrivio.polyglottooltip.mixin.figura;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.talrivio.polyglottooltip.compat.figura.FiguraEmojiContext;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = ItemStack.class, priority = 900)
public abstract class ItemStackHoverNameContextMixin {
    @WrapMethod(method = "getHoverName")
    private Component polyglottooltip$wrapHoverName(Operation<Component> original) {
        FiguraEmojiContext.enterHoverName();
        try {
            return original.call();
        } finally {
            FiguraEmojiContext.exitHoverName();
        }
    }
}
