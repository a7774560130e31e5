// Stand-in for Forestry's BeeRoot: the root of the bee items.
package forestry.apiculture.genetics;

import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBeeRoot;
import forestry.apiculture.items.ItemBeeGE;
import forestry.core.genetics.SpeciesRoot;

public class BeeRoot extends SpeciesRoot<EnumBeeType> implements IBeeRoot {
    public BeeRoot() {
        super(ItemBeeGE.class);
    }
}
