// Stand-in for AE2 Fluid Crafting's FakeItemRegister: the fluid a fluid drop or packet stands for.
package com.glodblock.github.common.item.fake;

import appeng.api.storage.data.IAEItemStack;
import com.glodblock.github.common.item.ItemFluidDrop;
import net.minecraft.item.ItemStack;

public final class FakeItemRegister {
    @SuppressWarnings("unchecked")
    public static <T> T getStack(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemFluidDrop ? (T) ItemFluidDrop.getFluidStack(stack) : null;
    }

    public static <T> T getStack(IAEItemStack stack) {
        return stack == null ? null : getStack(stack.getDefinition());
    }
}
