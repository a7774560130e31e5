// Stand-in for JEI's IListElement: one entry of the ingredient list.
package mezz.jei.gui.ingredients;

import mezz.jei.api.ingredients.ITypedIngredient;

public interface IListElement<V> {
    ITypedIngredient<V> getTypedIngredient();
}
