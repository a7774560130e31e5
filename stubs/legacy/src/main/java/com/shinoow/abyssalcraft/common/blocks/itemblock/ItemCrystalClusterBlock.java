// Stand-in for AbyssalCraft's ItemCrystalClusterBlock: "<crystal> Cluster".
package com.shinoow.abyssalcraft.common.blocks.itemblock;

import com.shinoow.abyssalcraft.common.blocks.BlockCrystalCluster;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.text.translation.I18n;

public class ItemCrystalClusterBlock extends ItemBlock {
    public ItemCrystalClusterBlock(BlockCrystalCluster block) {
        super(block);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return named(BlockCrystalCluster.EnumCrystalType.byMetadata(stack.func_77952_i()));
    }

    /** A cluster's name: the postfix format filled with its crystal's name. */
    static String named(IStringSerializable type) {
        String name = type.func_176610_l();
        return String.format(I18n.func_74838_a("crystalcluster.postfix"),
                I18n.func_74838_a("item.crystal." + name.substring(0, 1).toUpperCase() + name.substring(1) + ".name"));
    }
}
