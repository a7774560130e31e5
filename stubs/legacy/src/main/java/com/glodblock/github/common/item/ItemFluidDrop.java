// Stand-in for AE2 Fluid Crafting's ItemFluidDrop: an item standing for a fluid in the ME network; the fluid is kept in
// its NBT and names it.
package com.glodblock.github.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class ItemFluidDrop extends Item {
    private static final ItemFluidDrop DROP = new ItemFluidDrop();

    public static ItemStack newStack(FluidStack fluid) {
        return DROP.stackOf(fluid);
    }

    protected ItemStack stackOf(FluidStack fluid) {
        ItemStack stack = new ItemStack(this);
        fluid.writeToNBT(stack.func_190925_c("Fluid"));
        return stack;
    }

    public static FluidStack getFluidStack(ItemStack stack) {
        return stack.func_77942_o() ? FluidStack.loadFluidStackFromNBT(stack.func_77978_p().func_74775_l("Fluid")) : null;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        FluidStack fluid = getFluidStack(stack);
        return fluid == null ? super.func_77653_i(stack) : fluid.getLocalizedName();
    }
}
