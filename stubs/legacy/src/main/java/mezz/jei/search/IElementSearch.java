// Stand-in for HEI's IElementSearch.
package mezz.jei.search;

import java.util.Collection;
import java.util.Set;

import mezz.jei.gui.ingredients.IIngredientListElement;

import net.minecraft.util.NonNullList;

public interface IElementSearch {
    void add(IIngredientListElement<?> element);

    default void addAll(NonNullList<IIngredientListElement> elements) {
        for (IIngredientListElement<?> element : elements) {
            add(element);
        }
    }

    Collection<IIngredientListElement<?>> getAllIngredients();

    Set<IIngredientListElement<?>> getSearchResults(TokenInfo tokenInfo);
}
