// Stand-in for JEI's PluginLoader: asks the plugins for a search storage of their own, else uses JEI's.
package mezz.jei.library.load;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.search.ISearchStorageBuilderFactory;
import mezz.jei.common.search.GeneralizedSuffixTreeSearchStorage;
import mezz.jei.library.load.registration.AdvancedSearchRegistration;

public final class PluginLoader {
    private PluginLoader() {
    }

    public static ISearchStorageBuilderFactory createSearchStorageFactory(List<IModPlugin> plugins) {
        AdvancedSearchRegistration registration = new AdvancedSearchRegistration();
        plugins.forEach(plugin -> plugin.registerAdvancedSearch(registration));
        return registration.getSearchStorageBuilderFactoryOverride().orElse(GeneralizedSuffixTreeSearchStorage::new);
    }
}
