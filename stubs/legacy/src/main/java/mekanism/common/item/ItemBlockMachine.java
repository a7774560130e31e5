// Stand-in for Mekanism's ItemBlockMachine: a factory's recipe type.
package mekanism.common.item;

import mekanism.common.base.IFactory;
import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockMachine extends ItemBlock {
    public ItemBlockMachine(Block block) {
        super(block);
    }

    public IFactory.RecipeType getRecipeTypeOrNull(ItemStack stack) {
        return stack.func_77942_o() ? IFactory.RecipeType.values()[stack.func_77978_p().func_74762_e("recipeType")] : null;
    }
}
