// Stand-in for JEI's IAdvancedSearchRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.search.ISearchStorageFactory;

public interface IAdvancedSearchRegistration {
    void replaceSearchStorage(ISearchStorageFactory factory);
}
