// Stand-in for JEI 4.x / HEI's IngredientListElement: one ingredient of the ingredient list.
package mezz.jei.gui.ingredients;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.ingredients.IngredientInformation;

public class IngredientListElement<V> implements IIngredientListElement<V> {
    private final V ingredient;
    private final IIngredientHelper<V> ingredientHelper;
    private final IIngredientRenderer<V> ingredientRenderer;

    public IngredientListElement(V ingredient, IIngredientHelper<V> ingredientHelper,
            IIngredientRenderer<V> ingredientRenderer) {
        this.ingredient = ingredient;
        this.ingredientHelper = ingredientHelper;
        this.ingredientRenderer = ingredientRenderer;
    }

    @Override
    public V getIngredient() {
        return ingredient;
    }

    @Override
    public String getDisplayName() {
        return ingredientHelper.getDisplayName(ingredient);
    }

    @Override
    public List<String> getTooltipStrings() {
        return IngredientInformation.getTooltipStrings(ingredient, ingredientRenderer);
    }

    /** Nothing is hidden: the stand-in has no ingredient blacklist. */
    @Override
    public boolean isVisible() {
        return true;
    }
}
