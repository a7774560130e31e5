// Stand-in for HEI's ElementSearchLowMem: searches by scanning every ingredient's strings.
package mezz.jei.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import mezz.jei.gui.ingredients.IIngredientListElement;

public class ElementSearchLowMem implements IElementSearch {
    private final List<IIngredientListElement<?>> elementInfoList = new ArrayList<>();

    @Override
    public void add(IIngredientListElement<?> element) {
        elementInfoList.add(element);
    }

    @Override
    public Collection<IIngredientListElement<?>> getAllIngredients() {
        return elementInfoList;
    }

    @Override
    public Set<IIngredientListElement<?>> getSearchResults(TokenInfo tokenInfo) {
        return elementInfoList.stream()
                .filter(element -> matches(tokenInfo, element))
                .collect(Collectors.toSet());
    }

    private static boolean matches(TokenInfo tokenInfo, IIngredientListElement<?> element) {
        for (String string : tokenInfo.prefixInfo.getStrings(element)) {
            if (string.contains(tokenInfo.token)) {
                return true;
            }
        }
        return false;
    }
}
