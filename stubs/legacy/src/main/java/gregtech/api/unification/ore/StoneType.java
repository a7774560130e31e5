// Stand-in for GregTech CEu's StoneType.
package gregtech.api.unification.ore;

public class StoneType implements Comparable<StoneType> {
    public final OrePrefix processingPrefix;

    public StoneType(OrePrefix processingPrefix) {
        this.processingPrefix = processingPrefix;
    }

    @Override
    public int compareTo(StoneType other) {
        // Always 0 here, unlike GregTech CEu, which orders stone types by their id.
        return 0;
    }
}
