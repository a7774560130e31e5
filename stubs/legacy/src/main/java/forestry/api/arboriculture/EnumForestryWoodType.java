// Stand-in for Forestry's EnumForestryWoodType.
package forestry.api.arboriculture;

import java.util.Locale;

public enum EnumForestryWoodType implements IWoodType {
    /**
     * Three of Forestry's many wood types.
     */
    LARCH, TEAK, ACACIA;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
