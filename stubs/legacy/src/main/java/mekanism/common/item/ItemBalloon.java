// Stand-in for Mekanism's ItemBalloon: a balloon named after its colour.
package mekanism.common.item;

import mekanism.api.EnumColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemBalloon extends Item {
    public EnumColor getColor(ItemStack stack) {
        return EnumColor.values()[stack.func_77960_j()];
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a("dye." + getColor(stack).unlocalizedName) + " " + I18n.func_74838_a("tooltip.balloon");
    }
}
