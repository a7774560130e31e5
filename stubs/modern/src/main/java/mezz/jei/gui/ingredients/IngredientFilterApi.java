// Stand-in for JEI's IngredientFilterApi: the runtime's ingredient filter as the API hands it out.
package mezz.jei.gui.ingredients;

import mezz.jei.api.runtime.IIngredientFilter;

public class IngredientFilterApi implements IIngredientFilter {
    private final IngredientFilter ingredientFilter;

    public IngredientFilterApi(IngredientFilter ingredientFilter) {
        this.ingredientFilter = ingredientFilter;
    }
}
