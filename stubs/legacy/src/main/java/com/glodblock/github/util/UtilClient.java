// Stand-in for AE2 Fluid Crafting's UtilClient: the tooltip of a fluid or gas drop under the mouse in an ME terminal.
package com.glodblock.github.util;

import appeng.api.storage.data.IAEItemStack;
import com.glodblock.github.common.item.fake.FakeItemRegister;
import java.util.ArrayList;
import java.util.List;
import mekanism.api.gas.GasStack;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraftforge.fluids.FluidStack;

public final class UtilClient {
    private UtilClient() {
    }

    /** Draws the drop's tooltip and returns true when the stack is a fluid drop. */
    public static boolean rendererFluid(GuiContainer gui, IAEItemStack item, int mouseX, int mouseY, boolean showAmount) {
        Object fluid = FakeItemRegister.getStack(item);
        if (!(fluid instanceof FluidStack)) {
            return false;
        }
        gui.func_146283_a(lines(((FluidStack) fluid).getLocalizedName(), ((FluidStack) fluid).amount, showAmount),
                mouseX, mouseY);
        return true;
    }

    /** Draws the drop's tooltip and returns true when the stack is a gas drop. */
    public static boolean rendererGas(GuiContainer gui, IAEItemStack item, int mouseX, int mouseY, boolean showAmount) {
        Object gas = FakeItemRegister.getStack(item);
        if (!(gas instanceof GasStack)) {
            return false;
        }
        gui.func_146283_a(lines(((GasStack) gas).getGas().getLocalizedName(), ((GasStack) gas).amount, showAmount),
                mouseX, mouseY);
        return true;
    }

    private static List<String> lines(String name, int amount, boolean showAmount) {
        List<String> lines = new ArrayList<>();
        lines.add(name);
        if (showAmount) {
            lines.add(amount + " mB");
        }
        return lines;
    }
}
