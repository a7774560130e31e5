// Stand-in for AbyssalCraft's ItemCrystalClusterBlock2: "<crystal> Cluster".
package com.shinoow.abyssalcraft.common.blocks.itemblock;

import com.shinoow.abyssalcraft.common.blocks.BlockCrystalCluster2;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemCrystalClusterBlock2 extends ItemBlock {
    public ItemCrystalClusterBlock2(BlockCrystalCluster2 block) {
        super(block);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return ItemCrystalClusterBlock.named(
                BlockCrystalCluster2.EnumCrystalType2.byMetadata(stack.func_77952_i()));
    }
}
