// Stand-in for JEI 4.x / HEI's PrefixInfo.
package mezz.jei.search;

public class PrefixInfo {
    public static final PrefixInfo NO_PREFIX = new PrefixInfo();
}
