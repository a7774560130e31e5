// Stand-in for Mekanism's BaseTier.
package mekanism.common.tier;

public enum BaseTier {
    BASIC("Basic"), ADVANCED("Advanced"), ELITE("Elite"), ULTIMATE("Ultimate"), CREATIVE("Creative");

    private final String name;

    BaseTier(String name) {
        this.name = name;
    }

    public String getSimpleName() {
        return name;
    }
}
