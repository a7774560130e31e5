// Stand-in for Forestry's TreeRoot: the root of the saplings and pollen.
package forestry.arboriculture.genetics;

import forestry.api.arboriculture.EnumGermlingType;
import forestry.api.arboriculture.ITreeRoot;
import forestry.arboriculture.items.ItemGermlingGE;
import forestry.core.genetics.SpeciesRoot;

public class TreeRoot extends SpeciesRoot<EnumGermlingType> implements ITreeRoot {
    public TreeRoot() {
        super(ItemGermlingGE.class);
    }
}
