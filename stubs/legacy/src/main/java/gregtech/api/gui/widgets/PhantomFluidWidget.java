// Stand-in for GregTech CEu's PhantomFluidWidget: a fluid filter slot whose tooltip names the fluid.
package gregtech.api.gui.widgets;

import gregtech.api.gui.Widget;

import java.util.Collections;
import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class PhantomFluidWidget extends Widget {
    private final Supplier<FluidStack> fluidStackSupplier;
    protected FluidStack lastFluidStack;

    public PhantomFluidWidget(Supplier<FluidStack> fluidStackSupplier) {
        this.fluidStackSupplier = fluidStackSupplier;
    }

    @Override
    public void drawInForeground(int mouseX, int mouseY) {
        lastFluidStack = fluidStackSupplier.get();
        // Drawn whenever a fluid is set; GregTech CEu also needs the mouse over the slot.
        if (lastFluidStack != null) {
            drawHoveringText(ItemStack.field_190927_a, Collections.singletonList(lastFluidStack.getLocalizedName()),
                    300, mouseX, mouseY);
        }
    }
}
