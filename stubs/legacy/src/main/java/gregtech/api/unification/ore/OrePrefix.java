// Stand-in for GregTech CEu's OrePrefix.
package gregtech.api.unification.ore;

public class OrePrefix {
    public static final OrePrefix block = new OrePrefix("block");
    public static final OrePrefix frameGt = new OrePrefix("frameGt");

    private final String name;

    public OrePrefix(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
