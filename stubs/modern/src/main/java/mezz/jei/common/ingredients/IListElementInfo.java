// Stand-in for JEI 10's IListElementInfo: one list entry and its search strings.
package mezz.jei.common.ingredients;

import java.util.List;

import mezz.jei.api.ingredients.ITypedIngredient;

public interface IListElementInfo<V> {
    ITypedIngredient<V> getTypedIngredient();

    List<String> getNames();
}
