// Stand-in for ExtraCells' AbstractFluidWidget: a fluid button of a GUI, which draws its fluid's name on hover.
package extracells.gui.widget.fluid;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public abstract class AbstractFluidWidget {
    protected Fluid fluid;
    private final GuiScreen gui;

    protected AbstractFluidWidget(GuiScreen gui, Fluid fluid) {
        this.gui = gui;
        this.fluid = fluid;
    }

    public void drawTooltip(int mouseX, int mouseY) {
        if (fluid != null) {
            List<String> lines = new ArrayList<>();
            lines.add(fluid.getLocalizedName(new FluidStack(fluid, 1000)));
            drawHoveringText(lines, mouseX, mouseY, null);
        }
    }

    /**
     * Ignores the font and defers to the GUI, unlike ExtraCells, which draws the box itself.
     */
    protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font) {
        gui.func_146283_a(lines, x, y);
    }
}
