// Stand-in for JEI 4.x's ISearchTree.
package mezz.jei.suffixtree;

import java.util.Set;

public interface ISearchTree {
    /** The indexes stored under every key that contains the word. */
    Set<Integer> search(String word);
}
