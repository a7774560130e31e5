// Stand-in for Mekanism's ItemBlockEnergyCube (only its type is asked for).
package mekanism.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemBlockEnergyCube extends ItemBlock {
    public ItemBlockEnergyCube(Block block) {
        super(block);
    }
}
