// Stand-in for EMI's EmiReloadManager: EMI's reload (its search index baked anew) and whether it has finished.
package dev.emi.emi.runtime;

import dev.emi.emi.search.EmiSearch;

public final class EmiReloadManager {
    private static volatile boolean loaded;

    private EmiReloadManager() {
    }

    public static void reload() {
        loaded = false;
        EmiSearch.bake();
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
