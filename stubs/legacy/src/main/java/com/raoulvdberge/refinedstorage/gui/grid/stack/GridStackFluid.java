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
        return stack.getFluid().getLocalizedName(stack);
    }

    public String getTooltip() {
        return getTooltip(true);
    }

    /** The hover text: the fluid's name, then its amount when asked for. */
    public String getTooltip(boolean withAmount) {
        String name = stack.getFluid().getLocalizedName(stack);
        return withAmount ? name + "\n" + stack.amount + " mB" : name;
    }
}
