// Stand-in for Applied Energistics 2's ItemFacade: "<facade> - <block>", the block's item named by the "item" and
// "damage" tags.
package appeng.items.parts;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ItemFacade extends Item {
    public ItemStack getTextureItem(ItemStack stack) {
        Item item = stack.func_77942_o() ? Item.REGISTRY.get(new ResourceLocation(stack.func_77978_p().func_74779_i("item"))) : null;
        return item == null ? ItemStack.field_190927_a : new ItemStack(item, 1, stack.func_77978_p().func_74762_e("damage"));
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        ItemStack texture = getTextureItem(stack);
        return texture.func_190926_b() ? super.func_77653_i(stack) : super.func_77653_i(stack) + " - " + texture.func_82833_r();
    }
}
