// Stand-in for AE2 Fluid Crafting's TankMouseHandler: the tooltip of the tank slot under the mouse.
package com.glodblock.github.handler;

import appeng.api.storage.data.IAEFluidStack;
import appeng.fluids.util.IAEFluidTank;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fluids.FluidStack;

public class TankMouseHandler {
    private final IAEFluidTank tank;
    private final int index;

    public TankMouseHandler(IAEFluidTank tank, int index) {
        this.tank = tank;
        this.index = index;
    }

    public List<String> getTooltip() {
        List<String> lines = new ArrayList<>();
        IAEFluidStack stored = tank.getFluidInSlot(index);
        if (stored != null) {
            FluidStack fluid = stored.getFluidStack();
            lines.add(fluid.getLocalizedName());
            lines.add(fluid.amount + " mB");
        }
        return lines;
    }
}
