// Stand-in for AE2's AEConfig.
package appeng.core;

public final class AEConfig {
    private static final AEConfig INSTANCE = new AEConfig();

    public static AEConfig instance() {
        return INSTANCE;
    }

    public boolean isSearchModNameInTooltips() {
        return false;
    }
}
