// Stand-in for JEI 4.x / HEI's IModPlugin: a mod's part in JEI's start, called again each time JEI restarts.
package mezz.jei.api;

import mezz.jei.api.ingredients.IModIngredientRegistration;

public interface IModPlugin {
    default void registerIngredients(IModIngredientRegistration registry) {
    }
}
