// Stand-in for Applied Energistics 2's IAEFluidStack.
package appeng.api.storage.data;

import net.minecraftforge.fluids.FluidStack;

public interface IAEFluidStack {
    FluidStack getFluidStack();
}
