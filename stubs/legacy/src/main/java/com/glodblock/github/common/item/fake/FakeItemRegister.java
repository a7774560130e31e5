// Stand-in for AE2 Fluid Crafting's FakeItemRegister.
package com.glodblock.github.common.item.fake;

import appeng.api.storage.data.IAEItemStack;
import net.minecraft.item.ItemStack;

public final class FakeItemRegister {
    public static <T> T getStack(ItemStack stack) {
        return null;
    }

    public static <T> T getStack(IAEItemStack stack) {
        return null;
    }
}
