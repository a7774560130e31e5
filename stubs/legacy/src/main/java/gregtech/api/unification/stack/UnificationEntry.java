// Stand-in for GregTech CEu's UnificationEntry.
package gregtech.api.unification.stack;

import gregtech.api.unification.material.Material;
import gregtech.api.unification.ore.OrePrefix;

/**
 * Lacks GregTech CEu's equals and hashCode, so two entries compare by identity.
 */
public class UnificationEntry {
    public final OrePrefix orePrefix;
    public final Material material;

    public UnificationEntry(OrePrefix orePrefix, Material material) {
        this.orePrefix = orePrefix;
        this.material = material;
    }
}
