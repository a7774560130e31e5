// Stand-in for JEI's ISearchStorageBuilderFactory: makes the storage each search prefix indexes into.
package mezz.jei.api.search;

public interface ISearchStorageBuilderFactory {
    ISearchStorage<Object> createStorage();
}
