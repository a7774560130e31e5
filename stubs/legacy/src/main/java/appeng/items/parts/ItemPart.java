// Stand-in for Applied Energistics 2's ItemPart.
package appeng.items.parts;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemPart extends Item {
    public PartType getTypeByStack(ItemStack stack) {
        return null;
    }
}
