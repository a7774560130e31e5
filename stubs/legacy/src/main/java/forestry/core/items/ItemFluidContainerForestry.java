// Stand-in for Forestry's ItemFluidContainerForestry.
package forestry.core.items;

import forestry.core.items.EnumContainerType;
import net.minecraft.item.Item;

public class ItemFluidContainerForestry extends Item {
    private final EnumContainerType type;

    public ItemFluidContainerForestry(EnumContainerType type) {
        this.type = type;
    }

    public EnumContainerType getType() {
        return type;
    }
}
