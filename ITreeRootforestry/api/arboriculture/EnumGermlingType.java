// Stand-in for Forestry's EnumGermlingType.
package forestry.api.arboriculture;

import java.util.Locale;

public enum EnumGermlingType {
    SAPLING, POLLEN;

    public String getName() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
