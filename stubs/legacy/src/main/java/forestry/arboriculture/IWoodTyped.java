// Stand-in for Forestry's IWoodTyped.
package forestry.arboriculture;

import forestry.api.arboriculture.IWoodType;
import forestry.api.arboriculture.WoodBlockKind;

public interface IWoodTyped {
    WoodBlockKind getBlockKind();

    boolean isFireproof();

    IWoodType getWoodType(int meta);
}
