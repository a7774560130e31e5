// Stand-in for Mekanism's ItemBalloon: its colour.
package mekanism.common.item;

import mekanism.api.EnumColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemBalloon extends Item {
    public EnumColor getColor(ItemStack stack) {
        return EnumColor.values()[stack.func_77960_j()];
    }
}
