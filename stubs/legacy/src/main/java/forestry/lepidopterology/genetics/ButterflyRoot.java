// Stand-in for Forestry's ButterflyRoot: the root of the butterfly items.
package forestry.lepidopterology.genetics;

import forestry.api.lepidopterology.EnumFlutterType;
import forestry.api.lepidopterology.IButterflyRoot;
import forestry.core.genetics.SpeciesRoot;
import forestry.lepidopterology.items.ItemButterflyGE;

public class ButterflyRoot extends SpeciesRoot<EnumFlutterType> implements IButterflyRoot {
    public ButterflyRoot() {
        super(ItemButterflyGE.class);
    }
}
