// Stand-in for JEI 4.x's GeneralizedSuffixTree: ingredient indexes by key, found by any part of the key.
package mezz.jei.suffixtree;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GeneralizedSuffixTree implements ISearchTree {
    private final Map<String, Set<Integer>> indexes = new LinkedHashMap<>();

    public synchronized void put(String key, int index) {
        indexes.computeIfAbsent(key, k -> new HashSet<>()).add(index);
    }

    @Override
    public synchronized Set<Integer> search(String word) {
        Set<Integer> found = new HashSet<>();
        for (Map.Entry<String, Set<Integer>> entry : indexes.entrySet()) {
            if (entry.getKey().contains(word)) {
                found.addAll(entry.getValue());
            }
        }
        return found;
    }
}
