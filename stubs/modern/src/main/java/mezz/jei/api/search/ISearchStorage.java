// Stand-in for JEI's ISearchStorage.
package mezz.jei.api.search;

import java.util.Collection;
import java.util.function.Consumer;

public interface ISearchStorage<T> {
    void put(String key, T value);

    void getSearchResults(String word, Consumer<Collection<T>> resultsConsumer);

    void getAllElements(Consumer<Collection<T>> resultsConsumer);

    String statistics();
}
