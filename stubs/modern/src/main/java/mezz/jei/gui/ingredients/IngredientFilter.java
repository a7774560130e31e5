// Stand-in for JEI's IngredientFilter: the ingredient list filtered by the search text over a search index built from
// each ingredient's name and tooltip; listeners hear of changes.
package mezz.jei.gui.ingredients;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.gui.search.ElementSearchLowMem;

public class IngredientFilter {
    private final List<ITypedIngredient<?>> ingredients;
    private final IIngredientManager ingredientManager;
    private final List<Runnable> listeners = new ArrayList<>();
    private ElementSearchLowMem elementSearch;
    private String filterText = "";
    private List<ITypedIngredient<?>> filteredCache;

    public IngredientFilter(List<ITypedIngredient<?>> ingredients, IIngredientManager ingredientManager) {
        this.ingredients = ingredients;
        this.ingredientManager = ingredientManager;
        rebuildItemFilter();
    }

    /** Indexes every ingredient anew, with its name and tooltip as they read now. */
    private void rebuildItemFilter() {
        elementSearch = new ElementSearchLowMem();
        for (ITypedIngredient<?> ingredient : ingredients) elementSearch.add(elementInfo(ingredient));
        invalidateCache();
    }

    private <V> ListElementInfo<V> elementInfo(ITypedIngredient<V> ingredient) {
        return new ListElementInfo<>(() -> ingredient, ingredientManager, null);
    }

    private void invalidateCache() {
        filteredCache = null;
    }

    private void notifyListenersOfChange() {
        listeners.forEach(Runnable::run);
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void setFilterText(String text) {
        filterText = text.toLowerCase(Locale.ROOT);
        invalidateCache();
        notifyListenersOfChange();
    }

    /** The ingredients matching every word of the search text, in list order. */
    public List<ITypedIngredient<?>> getFilteredIngredients() {
        if (filteredCache == null) {
            Set<ITypedIngredient<?>> matched = new LinkedHashSet<>(ingredients);
            for (String word : filterText.split("\\s+")) {
                if (word.isEmpty()) continue;
                Set<ITypedIngredient<?>> found = new LinkedHashSet<>();
                elementSearch.getSearchResults(word).forEach(info -> found.add(info.getTypedIngredient()));
                matched.retainAll(found);
            }
            filteredCache = List.copyOf(matched);
        }
        return filteredCache;
    }
}
