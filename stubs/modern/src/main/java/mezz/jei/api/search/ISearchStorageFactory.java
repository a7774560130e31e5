// Stand-in for JEI's ISearchStorageFactory.
package mezz.jei.api.search;

public interface ISearchStorageFactory {
    <T> ISearchStorage<T> createSearchStorage();
}
