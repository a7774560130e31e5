// Stand-in for JEI 4.x / HEI's IModIngredientRegistration: a plugin adds its own kinds of ingredients to the list.
package mezz.jei.api.ingredients;

import java.util.Collection;

import mezz.jei.api.recipe.IIngredientType;

public interface IModIngredientRegistration {
    <V> void register(IIngredientType<V> ingredientType, Collection<V> allIngredients,
            IIngredientHelper<V> ingredientHelper, IIngredientRenderer<V> ingredientRenderer);
}
