// Stand-in for HEI's Config (its search-mode part).
package mezz.jei.config;

public final class Config {
    private static boolean lowMemorySearch;

    private Config() {
    }

    /** Searching by scanning the ingredients instead of keeping suffix trees. */
    public static boolean isLowMemorySearch() {
        return lowMemorySearch;
    }

    public static void setLowMemorySearch(boolean enabled) {
        lowMemorySearch = enabled;
    }
}
