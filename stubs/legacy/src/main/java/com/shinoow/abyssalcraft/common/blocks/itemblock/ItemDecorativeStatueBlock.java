// Stand-in for AbyssalCraft's ItemDecorativeStatueBlock: "Decorative <statue>".
package com.shinoow.abyssalcraft.common.blocks.itemblock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemDecorativeStatueBlock extends ItemBlock {
    public ItemDecorativeStatueBlock(Block block) {
        super(block);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return String.format(I18n.func_74838_a("decorativestatue.prefix"),
                I18n.func_74838_a(func_77657_g(stack) + ".name"));
    }
}
