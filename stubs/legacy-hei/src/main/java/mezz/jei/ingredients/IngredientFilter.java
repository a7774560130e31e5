// Stand-in for HEI's IngredientFilter: the ingredient list, searched token by token through an element search.
package mezz.jei.ingredients;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mezz.jei.config.Config;
import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.search.ElementSearch;
import mezz.jei.search.ElementSearchLowMem;
import mezz.jei.search.IElementSearch;
import mezz.jei.search.SearchToken;
import mezz.jei.search.TokenInfo;
import mezz.jei.util.Translator;

import net.minecraft.util.NonNullList;

public class IngredientFilter {
    private IElementSearch elementSearch;
    private String filterCached;
    private List<IIngredientListElement> ingredientListCached;

    public IngredientFilter(NonNullList<IIngredientListElement> ingredients) {
        elementSearch = Config.isLowMemorySearch() ? new ElementSearchLowMem() : new ElementSearch();
        elementSearch.addAll(ingredients);
    }

    public void addIngredients(NonNullList<IIngredientListElement> ingredients) {
        elementSearch.addAll(ingredients);
        invalidateCache();
    }

    public void addIngredient(IIngredientListElement<?> element) {
        elementSearch.add(element);
        invalidateCache();
    }

    /** The search mode changed: the ingredients move to a new element search of that mode. */
    public void modesChanged() {
        NonNullList<IIngredientListElement> ingredients = NonNullList.func_191196_a();
        ingredients.addAll(elementSearch.getAllIngredients());
        elementSearch = Config.isLowMemorySearch() ? new ElementSearchLowMem() : new ElementSearch();
        elementSearch.addAll(ingredients);
        invalidateCache();
    }

    public void invalidateCache() {
        filterCached = null;
    }

    /** Tells the ingredient list overlay to show the list again; the launcher reads it on each search instead. */
    private void notifyListenersOfChange() {
    }

    /** The visible ingredients that match every token of the filter text. */
    public List<IIngredientListElement> getIngredientList(String filterText) {
        String text = Translator.toLowercaseWithLocale(filterText);
        if (!text.equals(filterCached)) {
            ingredientListCached = getIngredientListUncached(text);
            filterCached = text;
        }
        return ingredientListCached;
    }

    private List<IIngredientListElement> getIngredientListUncached(String filterText) {
        Set<IIngredientListElement<?>> matches = null;
        for (TokenInfo token : SearchToken.parseSearchToken(filterText).search) {
            Set<IIngredientListElement<?>> found = elementSearch.getSearchResults(token);
            if (matches == null) {
                matches = found;
            } else {
                matches.retainAll(found);
            }
        }
        List<IIngredientListElement> shown = new ArrayList<>();
        for (IIngredientListElement<?> element : elementSearch.getAllIngredients()) {
            if (element.isVisible() && (matches == null || matches.contains(element))) {
                shown.add(element);
            }
        }
        return shown;
    }
}
