// Stand-in for ExtraCells' GuiTerminal: the fluid terminal, its fluids filtered by the search box.
package extracells.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraftforge.fluids.FluidStack;

public class GuiTerminal extends GuiContainer {
    private final List<FluidStack> fluids = new ArrayList<>();
    private final List<String> widgets = new ArrayList<>();
    private String search = "";

    public void postUpdate(List<FluidStack> list) {
        fluids.addAll(list);
        updateFluids();
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        search += typedChar;
        updateFluids();
    }

    private void updateFluids() {
        widgets.clear();
        for (FluidStack fluid : fluids) {
            if (fluid.getLocalizedName().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                widgets.add(fluid.getFluid().getLocalizedName(fluid));
            }
        }
    }

    /** The names of the fluids the terminal shows. */
    public List<String> shown() {
        return widgets;
    }
}
