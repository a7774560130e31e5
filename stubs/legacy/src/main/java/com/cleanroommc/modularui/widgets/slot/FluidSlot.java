// Stand-in for ModularUI's FluidSlot: a tank slot whose tooltip names the fluid and its amount.
package com.cleanroommc.modularui.widgets.slot;

import com.cleanroommc.modularui.api.drawable.IKey;
import com.cleanroommc.modularui.screen.RichTooltip;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;

public class FluidSlot {
    private final IFluidTank tank;

    public FluidSlot(IFluidTank tank) {
        this.tank = tank;
    }

    public void addToolTip(RichTooltip tooltip) {
        FluidStack fluid = tank.getFluid();
        if (fluid == null) {
            return;
        }
        tooltip.addLine(IKey.str(fluid.getLocalizedName()));
        tooltip.addLine(fluid.amount + " mB");
    }
}
