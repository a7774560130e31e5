// Stand-in for Applied Energistics 2's IAEFluidTank.
package appeng.fluids.util;

import appeng.api.storage.data.IAEFluidStack;

public interface IAEFluidTank {
    IAEFluidStack getFluidInSlot(int slot);
}
