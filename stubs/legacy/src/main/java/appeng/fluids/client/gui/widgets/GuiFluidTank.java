// Stand-in for Applied Energistics 2's GuiFluidTank: a tank widget whose hover message names its fluid.
package appeng.fluids.client.gui.widgets;

import appeng.api.storage.data.IAEFluidStack;
import appeng.fluids.util.IAEFluidTank;
import net.minecraftforge.fluids.FluidStack;

public class GuiFluidTank {
    private final IAEFluidTank tank;
    private final int slot;

    public GuiFluidTank(IAEFluidTank tank, int slot) {
        this.tank = tank;
        this.slot = slot;
    }

    public String getMessage() {
        IAEFluidStack stored = tank.getFluidInSlot(slot);
        if (stored == null) {
            return null;
        }
        FluidStack fluid = stored.getFluidStack();
        return fluid.getFluid().getLocalizedName(fluid) + "\n" + fluid.amount + " mB";
    }
}
