// Stand-in for old JEI's GeneralizedSuffixTree: finds the values stored under keys that hold the searched word.
package mezz.jei.core.search.suffixtree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import mezz.jei.core.search.ISearchStorage;

public class GeneralizedSuffixTree<T> implements ISearchStorage<T> {
    protected final Map<String, Set<T>> entries = new LinkedHashMap<>();

    @Override
    public void put(String key, T value) {
        entries.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(value);
    }

    @Override
    public void getSearchResults(String word, Consumer<Collection<T>> resultsConsumer) {
        Set<T> found = new LinkedHashSet<>();
        // Each search tests every stored key with String.contains, while JEI's class walks its
        // suffix tree instead of scanning keys.
        entries.forEach((key, values) -> {
            if (key.contains(word)) found.addAll(values);
        });
        resultsConsumer.accept(found);
    }

    @Override
    public void getAllElements(Consumer<Collection<T>> resultsConsumer) {
        Set<T> all = new LinkedHashSet<>();
        entries.values().forEach(all::addAll);
        resultsConsumer.accept(all);
    }

    @Override
    public String statistics() {
        return entries.size() + " keys";
    }
}
