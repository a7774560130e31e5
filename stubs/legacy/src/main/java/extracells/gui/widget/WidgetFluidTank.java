// Stand-in for ExtraCells' WidgetFluidTank: a tank gauge.
package extracells.gui.widget;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;

public class WidgetFluidTank {
    private IFluidTank tank;

    public WidgetFluidTank(IFluidTank tank) {
        this.tank = tank;
    }

    public List<String> getToolTip(int mouseX, int mouseY) {
        List<String> lines = new ArrayList<>();
        FluidStack fluid = tank == null ? null : tank.getFluid();
        if (fluid != null) {
            lines.add(fluid.getLocalizedName());
            lines.add(fluid.amount + " mB");
        }
        return lines;
    }
}
