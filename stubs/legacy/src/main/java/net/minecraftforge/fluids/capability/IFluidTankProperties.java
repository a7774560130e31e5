// Stand-in for Forge 1.12.2's IFluidTankProperties.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidTankProperties {
    FluidStack getContents();
}
