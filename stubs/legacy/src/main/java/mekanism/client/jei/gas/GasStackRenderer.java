// Stand-in for Mekanism's GasStackRenderer: JEI's renderer for gas ingredients, with their tooltip.
package mekanism.client.jei.gas;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.gas.GasStack;
import mezz.jei.api.ingredients.IIngredientRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;

public class GasStackRenderer implements IIngredientRenderer<GasStack> {
    @Override
    public List<String> getTooltip(Minecraft minecraft, GasStack ingredient, ITooltipFlag tooltipFlag) {
        List<String> tooltip = new ArrayList<>();
        tooltip.add(ingredient.getGas().getLocalizedName());
        return tooltip;
    }
}
