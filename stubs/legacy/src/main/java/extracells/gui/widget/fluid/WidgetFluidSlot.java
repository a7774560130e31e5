// Stand-in for ExtraCells' WidgetFluidSlot: a fluid filter slot.
package extracells.gui.widget.fluid;

import java.util.Collections;
import java.util.List;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class WidgetFluidSlot {
    private Fluid fluid;

    public void setFluid(Fluid fluid) {
        this.fluid = fluid;
    }

    public List<String> getToolTip(int mouseX, int mouseY) {
        return fluid == null ? Collections.emptyList()
                : Collections.singletonList(fluid.getLocalizedName(new FluidStack(fluid, 1000)));
    }
}
