// Stand-in for JEI 4.x / HEI's FluidStackRenderer (its tooltip part).
package mezz.jei.plugins.vanilla.ingredients.fluid;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fluids.FluidStack;

public class FluidStackRenderer implements IIngredientRenderer<FluidStack> {
    @Override
    public List<String> getTooltip(Minecraft minecraft, FluidStack fluidStack, ITooltipFlag tooltipFlag) {
        List<String> tooltip = new ArrayList<>();
        tooltip.add(fluidStack.getLocalizedName());
        // The amount line is fixed, untranslated text here, unlike JEI, which translates it per
        // tooltip mode.
        tooltip.add(TextFormatting.GRAY + String.valueOf(fluidStack.amount) + " mB");
        return tooltip;
    }
}
