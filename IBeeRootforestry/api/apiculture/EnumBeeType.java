// Stand-in for Forestry's EnumBeeType.
package forestry.api.apiculture;

import java.util.Locale;

public enum EnumBeeType {
    DRONE, PRINCESS, QUEEN, LARVAE;

    public String getName() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
