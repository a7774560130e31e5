// Stand-in for HEI's PrefixedSearchable: the ingredients by the strings of one prefix, in a suffix tree.
package mezz.jei.search;

import java.util.Set;

import mezz.jei.gui.ingredients.IIngredientListElement;

public class PrefixedSearchable {
    private final GeneralizedSuffixTree<IIngredientListElement<?>> searchable = new GeneralizedSuffixTree<>();
    private final PrefixInfo prefixInfo;

    public PrefixedSearchable(PrefixInfo prefixInfo) {
        this.prefixInfo = prefixInfo;
    }

    public void submit(IIngredientListElement<?> element) {
        for (String string : prefixInfo.getStrings(element)) {
            searchable.put(string, element);
        }
    }

    public void getSearchResults(String token, Set<IIngredientListElement<?>> results) {
        searchable.getSearchResults(token, results);
    }
}
