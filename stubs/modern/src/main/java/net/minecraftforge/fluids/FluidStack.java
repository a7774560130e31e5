// Stand-in for Forge 1.20.1's FluidStack.
package net.minecraftforge.fluids;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class FluidStack {
    private final ResourceLocation fluid;

    /**
     * Takes an id and no amount, unlike Forge's (Fluid, amount).
     */
    public FluidStack(ResourceLocation fluid) {
        this.fluid = fluid;
    }

    public Component getDisplayName() {
        return Component.translatable("fluid_type." + fluid.getNamespace() + "." + fluid.getPath());
    }
}
