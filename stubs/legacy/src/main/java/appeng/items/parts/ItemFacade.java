// Stand-in for Applied Energistics 2's ItemFacade.
package appeng.items.parts;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemFacade extends Item {
    public ItemStack getTextureItem(ItemStack stack) {
        return ItemStack.field_190927_a;
    }
}
