// Stand-in for AE2 Fluid Crafting's UtilClient: the tooltip of a fluid drop under the mouse in an ME terminal.
package com.glodblock.github.util;

import appeng.api.storage.data.IAEItemStack;
import com.glodblock.github.common.item.fake.FakeItemRegister;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraftforge.fluids.FluidStack;

public final class UtilClient {
    private UtilClient() {
    }

    /** Draws the drop's tooltip and returns true when the stack is a fluid drop. */
    public static boolean rendererFluid(GuiContainer gui, IAEItemStack item, int mouseX, int mouseY, boolean showAmount) {
        FluidStack fluid = FakeItemRegister.getStack(item);
        if (fluid == null) {
            return false;
        }
        List<String> lines = new ArrayList<>();
        lines.add(fluid.getLocalizedName());
        if (showAmount) {
            lines.add(fluid.amount + " mB");
        }
        gui.func_146283_a(lines, mouseX, mouseY);
        return true;
    }
}
