// Stand-in for The One Probe's ElementFluidLabel: a fluid's translated name (its amount is drawn by the gauge beside it).
package mcjty.theoneprobe.apiimpl.elements;

import java.util.List;

import mcjty.theoneprobe.api.IElement;
import net.minecraftforge.fluids.FluidStack;

public class ElementFluidLabel implements IElement {
    private final int amount;
    private final String fluidName;
    private final String translatedName;

    public ElementFluidLabel(FluidStack stack) {
        amount = stack.amount;
        fluidName = stack.getFluid().getName();
        translatedName = stack.getLocalizedName();
    }

    @Override
    public void render(List<String> hud) {
        hud.add(translatedName);
    }
}
