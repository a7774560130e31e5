// Stand-in for Forge 1.12.2's IFluidHandlerItem.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandlerItem {
    IFluidTankProperties[] getTankProperties();

    FluidStack drain(int maxDrain, boolean doDrain);
}
