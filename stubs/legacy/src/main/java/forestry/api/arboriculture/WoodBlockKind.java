// Stand-in for Forestry's WoodBlockKind.
package forestry.api.arboriculture;

import java.util.Locale;

public enum WoodBlockKind {
    LOG, PLANKS, SLAB, FENCE, FENCE_GATE, STAIRS, DOOR;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
