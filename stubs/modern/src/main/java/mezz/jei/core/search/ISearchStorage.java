// Stand-in for old JEI's ISearchStorage (mezz.jei.core.search).
package mezz.jei.core.search;

import java.util.Collection;
import java.util.function.Consumer;

public interface ISearchStorage<T> {
    void put(String key, T value);

    void getSearchResults(String word, Consumer<Collection<T>> resultsConsumer);

    void getAllElements(Consumer<Collection<T>> resultsConsumer);

    String statistics();
}
