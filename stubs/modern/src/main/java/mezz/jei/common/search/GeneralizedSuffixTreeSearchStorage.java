// Stand-in for JEI's GeneralizedSuffixTreeSearchStorage: its own search storage under the API's interface.
package mezz.jei.common.search;

import mezz.jei.api.search.ISearchStorage;
import mezz.jei.core.search.suffixtree.GeneralizedSuffixTree;

public class GeneralizedSuffixTreeSearchStorage<T> extends GeneralizedSuffixTree<T> implements ISearchStorage<T> {
}
