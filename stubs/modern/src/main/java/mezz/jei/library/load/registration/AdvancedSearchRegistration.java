// Stand-in for JEI's AdvancedSearchRegistration: keeps the search storage a plugin put in place of JEI's.
package mezz.jei.library.load.registration;

import java.util.Optional;

import mezz.jei.api.registration.IAdvancedSearchRegistration;
import mezz.jei.api.search.ISearchStorageBuilderFactory;
import mezz.jei.api.search.ISearchStorageFactory;

public class AdvancedSearchRegistration implements IAdvancedSearchRegistration {
    private ISearchStorageFactory override;

    @Override
    public void replaceSearchStorage(ISearchStorageFactory factory) {
        override = factory;
    }

    public Optional<ISearchStorageBuilderFactory> getSearchStorageBuilderFactoryOverride() {
        ISearchStorageFactory factory = override;
        return Optional.ofNullable(factory).map(f -> (ISearchStorageBuilderFactory) f::createSearchStorage);
    }
}
