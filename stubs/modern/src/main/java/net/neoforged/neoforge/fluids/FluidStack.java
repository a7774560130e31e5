// Stand-in for NeoForge's FluidStack.
package net.neoforged.neoforge.fluids;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(ResourceLocation.parse("empty"), 0);
    /**
     * A bare id stands in for the registered Fluid that NeoForge's FluidStack holds.
     */
    private final ResourceLocation fluid;
    private final int amount;

    public FluidStack(ResourceLocation fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return amount <= 0 || this == EMPTY;
    }

    public Component getHoverName() {
        return Component.translatable("fluid_type." + fluid.getNamespace() + "." + fluid.getPath());
    }
}
