// Stand-in for Forestry's ItemBlockWoodSlab: a wooden slab's item, named as the other wood blocks.
package forestry.arboriculture.items;

import net.minecraft.block.Block;

public class ItemBlockWoodSlab extends ItemBlockWood {
    public ItemBlockWoodSlab(Block block) {
        super(block);
    }
}
