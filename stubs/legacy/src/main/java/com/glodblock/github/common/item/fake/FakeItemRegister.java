// Stand-in for AE2 Fluid Crafting's FakeItemRegister: the fluid or gas a drop or packet stands for.
package com.glodblock.github.common.item.fake;

import appeng.api.storage.data.IAEItemStack;
import com.glodblock.github.common.item.ItemFluidDrop;
import com.glodblock.github.common.item.ItemGasDrop;
import net.minecraft.item.ItemStack;

public final class FakeItemRegister {
    @SuppressWarnings("unchecked")
    public static <T> T getStack(ItemStack stack) {
        Object content = stack.func_77973_b() instanceof ItemFluidDrop ? ItemFluidDrop.getFluidStack(stack)
                : stack.func_77973_b() instanceof ItemGasDrop ? ItemGasDrop.getGasStack(stack) : null;
        return (T) content;
    }

    public static <T> T getStack(IAEItemStack stack) {
        return stack == null ? null : getStack(stack.getDefinition());
    }
}
