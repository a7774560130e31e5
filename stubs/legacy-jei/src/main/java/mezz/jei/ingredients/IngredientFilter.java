// Stand-in for JEI 4.x's IngredientFilter: the ingredient list, searched through combined suffix trees by position.
package mezz.jei.ingredients;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.suffixtree.CombinedSearchTrees;
import mezz.jei.suffixtree.GeneralizedSuffixTree;
import mezz.jei.util.Translator;

import net.minecraft.util.NonNullList;

public class IngredientFilter {
    private final NonNullList<IIngredientListElement> elementList = NonNullList.func_191196_a();
    private GeneralizedSuffixTree searchTree;
    private CombinedSearchTrees combinedSearchTrees;

    public IngredientFilter(NonNullList<IIngredientListElement> ingredients) {
        combinedSearchTrees = buildCombinedSearchTrees();
        addIngredients(ingredients);
    }

    private CombinedSearchTrees buildCombinedSearchTrees() {
        searchTree = new GeneralizedSuffixTree();
        CombinedSearchTrees trees = new CombinedSearchTrees();
        trees.addSearchTree(searchTree);
        return trees;
    }

    public void addIngredients(NonNullList<IIngredientListElement> ingredients) {
        for (IIngredientListElement<?> element : ingredients) {
            addIngredient(element);
        }
    }

    public void addIngredient(IIngredientListElement<?> element) {
        elementList.add(element);
        index(elementList.size() - 1);
    }

    private void index(int position) {
        // Only the lowercased display name is indexed, unlike JEI, which also indexes mod names,
        // tooltips and other prefixed strings.
        searchTree.put(Translator.toLowercaseWithLocale(elementList.get(position).getDisplayName()), position);
    }

    /** The search modes changed: the trees are built again. */
    public void modesChanged() {
        combinedSearchTrees = buildCombinedSearchTrees();
        for (int i = 0; i < elementList.size(); i++) {
            index(i);
        }
    }

    /** Tells the ingredient list overlay to show the list again; the launcher reads it on each search instead. */
    private void notifyListenersOfChange() {
    }

    /** The visible ingredients that match every word of the filter text. */
    public List<IIngredientListElement> getIngredientList(String filterText) {
        // Each call searches anew here, whereas JEI caches the list for the last filter text.
        return getIngredientListUncached(Translator.toLowercaseWithLocale(filterText));
    }

    private List<IIngredientListElement> getIngredientListUncached(String filterText) {
        Set<Integer> matches = null;
        // Only spaces split the text, unlike JEI, which also reads | alternatives and -
        // exclusions.
        for (String word : filterText.split(" ")) {
            if (!word.isEmpty()) {
                Set<Integer> found = combinedSearchTrees.search(word);
                if (matches == null) {
                    matches = found;
                } else {
                    matches.retainAll(found);
                }
            }
        }
        List<IIngredientListElement> shown = new ArrayList<>();
        for (int i = 0; i < elementList.size(); i++) {
            if (elementList.get(i).isVisible() && (matches == null || matches.contains(i))) {
                shown.add(elementList.get(i));
            }
        }
        return shown;
    }
}
