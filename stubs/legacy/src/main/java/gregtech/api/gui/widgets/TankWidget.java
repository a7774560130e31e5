// Stand-in for GregTech CEu's TankWidget: hovering the tank shows the fluid's name and amount.
package gregtech.api.gui.widgets;

import gregtech.api.gui.Widget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;

public class TankWidget extends Widget {
    private final IFluidTank fluidTank;
    protected FluidStack lastFluidInTank;

    public TankWidget(IFluidTank fluidTank) {
        this.fluidTank = fluidTank;
    }

    @Override
    public void drawInForeground(int mouseX, int mouseY) {
        lastFluidInTank = fluidTank.getFluid();
        // Drawn whenever the tank holds fluid; GregTech CEu also needs the mouse over the tank.
        if (lastFluidInTank != null) {
            List<String> tooltips = new ArrayList<>();
            tooltips.add(lastFluidInTank.getLocalizedName());
            tooltips.add(lastFluidInTank.amount + " L");
            drawHoveringText(ItemStack.field_190927_a, tooltips, 300, mouseX, mouseY);
        }
    }
}
