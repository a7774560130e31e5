// Stand-in for Refined Storage's GridStackFluid.
package com.raoulvdberge.refinedstorage.gui.grid.stack;

import net.minecraftforge.fluids.FluidStack;

public class GridStackFluid implements IGridStack {
    private final FluidStack stack;

    public GridStackFluid(FluidStack stack) {
        this.stack = stack;
    }

    public FluidStack getStack() {
        return stack;
    }

    @Override
    public String getName() {
        return stack.getLocalizedName();
    }
}
