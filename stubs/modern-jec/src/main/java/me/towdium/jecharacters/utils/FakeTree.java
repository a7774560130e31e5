// Stand-in for legacy JEC's FakeTree: old JEI's suffix tree with its searches answered through PinIn.
package me.towdium.jecharacters.utils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import mezz.jei.core.search.suffixtree.GeneralizedSuffixTree;

public class FakeTree<T> extends GeneralizedSuffixTree<T> {
    public Collection<T> search(String word) {
        Set<T> found = new LinkedHashSet<>();
        for (Map.Entry<String, Set<T>> entry : entries.entrySet()) {
            if (Match.contains(entry.getKey(), word)) found.addAll(entry.getValue());
        }
        return found;
    }

    @Override
    public void getSearchResults(String word, Consumer<Collection<T>> resultsConsumer) {
        resultsConsumer.accept(search(word));
    }
}
