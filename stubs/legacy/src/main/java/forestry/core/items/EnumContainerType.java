// Stand-in for Forestry's EnumContainerType.
package forestry.core.items;

import java.util.Locale;

public enum EnumContainerType {
    CAN, CAPSULE, REFRACTORY;

    public String getName() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
