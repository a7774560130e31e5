// Stand-in for Nomi Labs' LabsFluidNameElement: a fluid's translated name on the probe, in TOP's name style.
package com.nomiceu.nomilabs.integration.top;

import java.util.List;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.TextStyleClass;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class LabsFluidNameElement implements IElement {
    private final String fluidName;
    private final int amount;

    public LabsFluidNameElement(FluidStack stack) {
        fluidName = stack.getFluid().getName();
        amount = stack.amount;
    }

    public String getTranslated() {
        return new FluidStack(FluidRegistry.getFluid(fluidName), amount).getLocalizedName();
    }

    @Override
    public void render(List<String> hud) {
        hud.add(TextStyleClass.NAME + getTranslated());
    }
}
