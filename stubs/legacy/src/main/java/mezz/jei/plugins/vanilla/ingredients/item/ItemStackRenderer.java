// Stand-in for JEI 4.x / HEI's ItemStackRenderer (its tooltip part).
package mezz.jei.plugins.vanilla.ingredients.item;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;

public class ItemStackRenderer implements IIngredientRenderer<ItemStack> {
    @Override
    public List<String> getTooltip(Minecraft minecraft, ItemStack ingredient, ITooltipFlag tooltipFlag) {
        // JEI catches tooltip errors and recolours lines; this stub does neither.
        return ingredient.func_82840_a(minecraft.field_71439_g, tooltipFlag);
    }
}
