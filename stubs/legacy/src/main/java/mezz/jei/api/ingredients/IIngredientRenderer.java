// Stand-in for JEI 4.x / HEI's IIngredientRenderer.
package mezz.jei.api.ingredients;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;

public interface IIngredientRenderer<T> {
    List<String> getTooltip(Minecraft minecraft, T ingredient, ITooltipFlag tooltipFlag);
}
