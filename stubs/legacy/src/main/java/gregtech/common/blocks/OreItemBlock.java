// Stand-in for GregTech CEu's OreItemBlock.
package gregtech.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class OreItemBlock extends ItemBlock {
    public OreItemBlock(Block block) {
        super(block);
    }
}
