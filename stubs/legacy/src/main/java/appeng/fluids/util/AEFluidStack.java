// Stand-in for Applied Energistics 2's AEFluidStack: a fluid in the ME network.
package appeng.fluids.util;

import appeng.api.storage.data.IAEFluidStack;
import net.minecraftforge.fluids.FluidStack;

public final class AEFluidStack implements IAEFluidStack {
    private final FluidStack fluid;

    private AEFluidStack(FluidStack fluid) {
        this.fluid = fluid;
    }

    public static AEFluidStack fromFluidStack(FluidStack fluid) {
        // The fluid's NBT tag is dropped here; AE2 copies it along.
        return fluid == null ? null : new AEFluidStack(new FluidStack(fluid.getFluid(), fluid.amount));
    }

    @Override
    public FluidStack getFluidStack() {
        return new FluidStack(fluid.getFluid(), fluid.amount);
    }
}
