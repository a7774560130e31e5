// Stand-in for AE2 Fluid Crafting's GuiFluidPatternEncoder: its item tooltips add a fluid packet's amount.
package com.glodblock.github.client;

import com.glodblock.github.common.item.fake.FakeItemRegister;
import java.util.List;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class GuiFluidPatternEncoder extends GuiContainer {
    @Override
    public List<String> func_191927_a(ItemStack stack) {
        List<String> lines = super.func_191927_a(stack);
        FluidStack fluid = FakeItemRegister.getStack(stack);
        if (fluid != null) {
            lines.add(fluid.amount + " mB");
        }
        return lines;
    }
}
