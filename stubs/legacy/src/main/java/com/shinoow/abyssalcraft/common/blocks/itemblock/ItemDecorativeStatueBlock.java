// Stand-in for AbyssalCraft's ItemDecorativeStatueBlock: "Decorative <statue>".
package com.shinoow.abyssalcraft.common.blocks.itemblock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.text.translation.I18n;

public class ItemDecorativeStatueBlock extends ItemBlock {
    public ItemDecorativeStatueBlock(Block block) {
        super(block);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return format("decorativestatue.prefix", func_77657_g(stack) + ".name");
    }

    static String format(String template, String key) {
        return String.format(I18n.func_74838_a(template), I18n.func_74838_a(key));
    }

    /** A crystal cluster's name: "<crystal> Cluster". */
    static String cluster(IStringSerializable type) {
        String name = type.func_176610_l();
        return format("crystalcluster.postfix",
                "item.crystal." + name.substring(0, 1).toUpperCase() + name.substring(1) + ".name");
    }
}
