// Stand-in for Nomi Labs' LabsTankGaugeElement: a tank's fill; expanded, its fluid's name (worked out once) leads it.
package com.nomiceu.nomilabs.integration.top;

import java.util.List;

import mcjty.theoneprobe.api.IElement;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class LabsTankGaugeElement implements IElement {
    private final Fluid fluid;
    private final int amount;
    private final int capacity;
    private final boolean expandedView;
    private String formattedTitle;

    public LabsTankGaugeElement(FluidStack stack, int capacity, boolean expandedView) {
        fluid = stack.getFluid();
        amount = stack.amount;
        this.capacity = capacity;
        this.expandedView = expandedView;
    }

    private String formattedTitle() {
        if (formattedTitle == null) {
            formattedTitle = fluid.getLocalizedName(new FluidStack(fluid, amount));
        }
        return formattedTitle;
    }

    @Override
    public void render(List<String> hud) {
        hud.add((expandedView ? formattedTitle() + ": " : "") + amount + " / " + capacity + " mB");
    }
}
