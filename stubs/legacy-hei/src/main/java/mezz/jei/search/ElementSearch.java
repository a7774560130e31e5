// Stand-in for HEI's ElementSearch: one prefixed searchable per prefix.
package mezz.jei.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mezz.jei.gui.ingredients.IIngredientListElement;

public class ElementSearch implements IElementSearch {
    private final Map<PrefixInfo, PrefixedSearchable> prefixedSearchables = new IdentityHashMap<>();
    private final List<IIngredientListElement<?>> allElements = new ArrayList<>();

    public ElementSearch() {
        for (PrefixInfo prefixInfo : PrefixInfo.ALL) {
            prefixedSearchables.put(prefixInfo, new PrefixedSearchable(prefixInfo));
        }
    }

    @Override
    public void add(IIngredientListElement<?> element) {
        allElements.add(element);
        for (PrefixedSearchable searchable : prefixedSearchables.values()) {
            searchable.submit(element);
        }
    }

    @Override
    public Collection<IIngredientListElement<?>> getAllIngredients() {
        return allElements;
    }

    @Override
    public Set<IIngredientListElement<?>> getSearchResults(TokenInfo tokenInfo) {
        Set<IIngredientListElement<?>> results = new HashSet<>();
        prefixedSearchables.get(tokenInfo.prefixInfo).getSearchResults(tokenInfo.token, results);
        return results;
    }
}
