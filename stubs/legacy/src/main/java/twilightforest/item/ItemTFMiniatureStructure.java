// Stand-in for Twilight Forest's ItemTFMiniatureStructure: the metadata picks the structure named in the item's format.
package twilightforest.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import twilightforest.enums.StructureVariant;

public class ItemTFMiniatureStructure extends Item {
    public ItemTFMiniatureStructure() {
        func_77655_b("twilightforest.miniature_structure");
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return ItemTFTrophy.named(this, stack, StructureVariant.values(), "structure.");
    }
}
