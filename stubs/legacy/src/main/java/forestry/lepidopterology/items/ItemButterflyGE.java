// Stand-in for Forestry's ItemButterflyGE: a butterfly, serum, caterpillar or cocoon named from its species and type.
package forestry.lepidopterology.items;

import forestry.api.lepidopterology.EnumFlutterType;
import forestry.core.genetics.ItemGE;

public class ItemButterflyGE extends ItemGE<EnumFlutterType> {
    public ItemButterflyGE(EnumFlutterType type) {
        super("butterflies", type);
        func_77655_b("for." + type.getName() + "GE");
    }
}
