// Stand-in for Forestry's ItemBlockWoodDoor: a wooden door's item, named as the other wood blocks.
package forestry.arboriculture.items;

import net.minecraft.block.Block;

public class ItemBlockWoodDoor extends ItemBlockWood {
    public ItemBlockWoodDoor(Block block) {
        super(block);
    }
}
