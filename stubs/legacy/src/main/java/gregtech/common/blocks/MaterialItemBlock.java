// Stand-in for GregTech CEu's MaterialItemBlock: a material block's item, named from its prefix and material.
package gregtech.common.blocks;

import gregtech.api.unification.ore.OrePrefix;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class MaterialItemBlock extends ItemBlock {
    private final BlockMaterialBase block;
    private final OrePrefix prefix;

    public MaterialItemBlock(BlockMaterialBase block, OrePrefix prefix) {
        super(block);
        this.block = block;
        this.prefix = prefix;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return prefix.getLocalNameForItem(block.getGtMaterial(stack));
    }
}
