// Stand-in for AE2 Fluid Crafting's ItemFluidPacket: a fluid as a pattern input or output, kept like a fluid drop.
package com.glodblock.github.common.item;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class ItemFluidPacket extends ItemFluidDrop {
    private static final ItemFluidPacket PACKET = new ItemFluidPacket();

    public static ItemStack newStack(FluidStack fluid) {
        return PACKET.stackOf(fluid);
    }
}
