// Stand-in for HEI's GeneralizedSuffixTree: finds the values of every key that contains the searched word.
package mezz.jei.search;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeneralizedSuffixTree<T> {
    private final Map<String, List<T>> values = new LinkedHashMap<>();

    public synchronized void put(String key, T value) {
        values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public synchronized void getSearchResults(String word, Set<? super T> results) {
        for (Map.Entry<String, List<T>> entry : values.entrySet()) {
            if (entry.getKey().contains(word)) {
                results.addAll(entry.getValue());
            }
        }
    }
}
