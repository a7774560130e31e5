// Stand-in for AE2 Fluid Crafting's ItemGasDrop: an item standing for a Mekanism gas in the ME network; the gas is kept
// in its NBT and names it.
package com.glodblock.github.common.item;

import mekanism.api.gas.GasRegistry;
import mekanism.api.gas.GasStack;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemGasDrop extends Item {
    private static final ItemGasDrop DROP = new ItemGasDrop();

    public static ItemStack newStack(GasStack gas) {
        ItemStack stack = new ItemStack(DROP);
        NBTTagCompound tag = stack.func_190925_c("Gas");
        tag.func_74778_a("GasName", gas.getGas().getName());
        tag.func_74768_a("Amount", gas.amount);
        return stack;
    }

    public static GasStack getGasStack(ItemStack stack) {
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p().func_74775_l("Gas") : null;
        return tag == null || GasRegistry.getGas(tag.func_74779_i("GasName")) == null ? null
                : new GasStack(GasRegistry.getGas(tag.func_74779_i("GasName")), tag.func_74762_e("Amount"));
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        GasStack gas = getGasStack(stack);
        return gas == null ? super.func_77653_i(stack) : gas.getGas().getLocalizedName();
    }
}
