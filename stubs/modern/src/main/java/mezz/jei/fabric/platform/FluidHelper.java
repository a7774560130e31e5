// Stand-in for JEI's Fabric FluidHelper: a fluid ingredient's tooltip (its name).
package mezz.jei.fabric.platform;

import java.util.List;

import mezz.jei.api.fabric.ingredients.fluids.IJeiFluidIngredient;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class FluidHelper {
    public void getTooltip(List<class_2561> tooltip, IJeiFluidIngredient ingredient, class_1836 tooltipFlag) {
        tooltip.add(FluidVariantAttributes.getName(ingredient.getFluidVariant()));
    }
}
