// Stand-in for old JEI's PrefixInfo: a search prefix ('\0' for none) and the storage it indexes into.
package mezz.jei.core.search;

import mezz.jei.core.search.suffixtree.GeneralizedSuffixTree;

public class PrefixInfo {
    private final char prefix;

    public PrefixInfo(char prefix) {
        this.prefix = prefix;
    }

    public char getPrefix() {
        return prefix;
    }

    public <T> ISearchStorage<T> createStorage() {
        return new GeneralizedSuffixTree<>();
    }
}
