// Stand-in for Mekanism's FactoryTier.
package mekanism.common.tier;

public enum FactoryTier {
    BASIC, ADVANCED, ELITE;

    public BaseTier getBaseTier() {
        return BaseTier.values()[ordinal()];
    }
}
