// Stand-in for AbyssalCraft's ItemCrystalClusterBlock: "<crystal> Cluster".
package com.shinoow.abyssalcraft.common.blocks.itemblock;

import com.shinoow.abyssalcraft.common.blocks.BlockCrystalCluster;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemCrystalClusterBlock extends ItemBlock {
    public ItemCrystalClusterBlock(BlockCrystalCluster block) {
        super(block);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return ItemDecorativeStatueBlock.cluster(BlockCrystalCluster.EnumCrystalType.byMetadata(stack.func_77952_i()));
    }
}
