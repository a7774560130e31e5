// Stand-in for Applied Energistics 2's GuiFluidSlot: a config slot whose hover message names its fluid.
package appeng.fluids.client.gui.widgets;

import appeng.api.storage.data.IAEFluidStack;

public class GuiFluidSlot {
    private final IAEFluidStack fluid;

    public GuiFluidSlot(IAEFluidStack fluid) {
        this.fluid = fluid;
    }

    public String getMessage() {
        return fluid == null ? null : fluid.getFluidStack().getLocalizedName();
    }
}
