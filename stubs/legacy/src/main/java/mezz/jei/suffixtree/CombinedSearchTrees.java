// Stand-in for JEI 4.x's CombinedSearchTrees: a search over several trees at once.
package mezz.jei.suffixtree;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class CombinedSearchTrees implements ISearchTree {
    private final List<ISearchTree> searchTrees = new CopyOnWriteArrayList<>();

    public void addSearchTree(ISearchTree searchTree) {
        searchTrees.add(searchTree);
    }

    @Override
    public Set<Integer> search(String word) {
        Set<Integer> found = new HashSet<>();
        for (ISearchTree searchTree : searchTrees) {
            found.addAll(searchTree.search(word));
        }
        return found;
    }
}
