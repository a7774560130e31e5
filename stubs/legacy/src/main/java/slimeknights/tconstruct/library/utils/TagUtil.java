// Stand-in for Tinkers' Construct's TagUtil.
package slimeknights.tconstruct.library.utils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

public class TagUtil {
    public static NBTTagList getBaseMaterialsTagList(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74775_l("TinkerData").func_150295_c("Materials", 8) : new NBTTagList();
    }
}
