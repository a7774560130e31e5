// Stand-in for JEI's IIngredientManager: what JEI knows of each ingredient (its name and tooltip).
package mezz.jei.api.runtime;

import java.util.List;

import mezz.jei.api.ingredients.ITypedIngredient;
import net.minecraft.network.chat.Component;

public interface IIngredientManager {
    String getDisplayName(ITypedIngredient<?> ingredient);

    List<Component> getTooltip(ITypedIngredient<?> ingredient);
}
