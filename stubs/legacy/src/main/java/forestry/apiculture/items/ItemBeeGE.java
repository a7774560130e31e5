// Stand-in for Forestry's ItemBeeGE: a bee named from its species and its type (drone, princess, queen, larvae).
package forestry.apiculture.items;

import forestry.api.apiculture.EnumBeeType;
import forestry.core.genetics.ItemGE;

public class ItemBeeGE extends ItemGE<EnumBeeType> {
    public ItemBeeGE(EnumBeeType type) {
        super("bees", type);
        func_77655_b("for.bee" + type.getName() + "GE");
    }
}
