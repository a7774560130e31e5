// Stand-in for Applied Energistics 2's GuiFluidTerminal: the network's fluids in a row of 18-pixel slots.
package appeng.fluids.client.gui;

import appeng.api.storage.data.IAEFluidStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraftforge.fluids.FluidStack;

public class GuiFluidTerminal extends GuiContainer {
    private final List<IAEFluidStack> fluids = new ArrayList<>();

    public void postUpdate(List<IAEFluidStack> list) {
        fluids.addAll(list);
    }

    /** Draws the tooltip of the slot under the mouse. */
    public void func_191948_b(int mouseX, int mouseY) {
        int slot = mouseX / 18;
        if (slot < 0 || slot >= fluids.size()) {
            return;
        }
        FluidStack fluid = fluids.get(slot).getFluidStack();
        List<String> lines = new ArrayList<>();
        lines.add(fluid.getLocalizedName());
        lines.add(fluid.amount + " mB");
        func_146283_a(lines, mouseX, mouseY);
    }
}
