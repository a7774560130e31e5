// Stand-in for EMI's EmiReloadManager: EMI's reload (its search index baked anew, then searched with the text in its
// search box) and whether it has finished.
package dev.emi.emi.runtime;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.search.EmiSearch;

public final class EmiReloadManager {
    private static volatile boolean loaded;

    private EmiReloadManager() {
    }

    public static void reload() {
        loaded = false;
        EmiSearch.bake();
        EmiSearch.search(EmiApi.getSearchText());
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
