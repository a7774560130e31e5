// Stand-in for Forge 1.12.2's IFluidTank.
package net.minecraftforge.fluids;

public interface IFluidTank {
    FluidStack getFluid();
}
