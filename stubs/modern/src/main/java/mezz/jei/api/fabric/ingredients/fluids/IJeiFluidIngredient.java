// Stand-in for JEI's Fabric fluid ingredient: a fluid variant and an amount in droplets.
package mezz.jei.api.fabric.ingredients.fluids;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;

public interface IJeiFluidIngredient {
    FluidVariant getFluidVariant();

    long getAmount();
}
