// Stand-in for Forestry's ItemGermlingGE: a sapling or pollen named from its tree species and its type.
package forestry.arboriculture.items;

import forestry.api.arboriculture.EnumGermlingType;
import forestry.core.genetics.ItemGE;

public class ItemGermlingGE extends ItemGE<EnumGermlingType> {
    public ItemGermlingGE(EnumGermlingType type) {
        super("trees", type);
        func_77655_b("for." + type.getName());
    }
}
