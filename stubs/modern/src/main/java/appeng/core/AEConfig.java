// Stand-in for AE2's AEConfig: its client setting searchModNameInTooltips (off by default, as in AE2's client config).
package appeng.core;

public final class AEConfig {
    private static final AEConfig INSTANCE = new AEConfig();
    private boolean searchModNameInTooltips;

    public static AEConfig instance() {
        return INSTANCE;
    }

    public boolean isSearchModNameInTooltips() {
        return searchModNameInTooltips;
    }

    public void setSearchModNameInTooltips(boolean enable) {
        searchModNameInTooltips = enable;
    }
}
