// Stand-in for JEI's ElementSearchLowMem (the low-memory search): tests every element's strings for each word.
package mezz.jei.gui.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mezz.jei.gui.ingredients.ListElementInfo;

public class ElementSearchLowMem {
    private final List<ListElementInfo<?>> elementInfoList = new ArrayList<>();

    public void add(ListElementInfo<?> info) {
        elementInfoList.add(info);
    }

    /** The elements whose name or tooltip holds the word. */
    public List<ListElementInfo<?>> getSearchResults(String word) {
        return elementInfoList.stream().filter(info -> matches(word, info)).toList();
    }

    private static boolean matches(String word, ListElementInfo<?> info) {
        for (String name : info.getNames()) {
            if (name.contains(word)) return true;
        }
        return matchesStrings(word, info.getTooltipStrings());
    }

    private static boolean matchesStrings(String word, Collection<String> strings) {
        for (String string : strings) {
            if (string.contains(word)) return true;
        }
        return false;
    }
}
