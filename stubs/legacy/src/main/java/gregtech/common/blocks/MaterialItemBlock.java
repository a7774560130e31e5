// Stand-in for GregTech CEu's MaterialItemBlock.
package gregtech.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class MaterialItemBlock extends ItemBlock {
    public MaterialItemBlock(Block block) {
        super(block);
    }
}
