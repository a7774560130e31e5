// Stand-in for GregTech CEu's OreItemBlock: an ore named from its stone's prefix and its material.
package gregtech.common.blocks;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class OreItemBlock extends ItemBlock {
    private final BlockOre block;

    public OreItemBlock(BlockOre block) {
        super(block);
        this.block = block;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return block.func_176203_a(stack.func_77952_i()).func_177229_b(block.STONE_TYPE).processingPrefix
                .getLocalNameForItem(block.material);
    }
}
