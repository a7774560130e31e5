// Stand-in for JEI 4.x / HEI's GeneralizedSuffixTree.
package mezz.jei.search;

public class GeneralizedSuffixTree<T> {
}
