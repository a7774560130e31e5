// Stand-in for Forestry's EnumFlutterType.
package forestry.api.lepidopterology;

import java.util.Locale;

public enum EnumFlutterType {
    BUTTERFLY, SERUM, CATERPILLAR, COCOON;

    public String getName() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
