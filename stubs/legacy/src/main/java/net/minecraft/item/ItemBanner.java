// Stand-in for Minecraft 1.12.2's ItemBanner: named after its base colour.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;

public class ItemBanner extends ItemBlock {
    public ItemBanner(Block block) {
        super(block);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a("item.banner." + func_179225_h(stack).func_176762_d() + ".name");
    }

    public static EnumDyeColor func_179225_h(ItemStack stack) {
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p().func_74775_l("BlockEntityTag") : null;
        return EnumDyeColor.func_176766_a(tag != null && tag.func_150297_b("Base", 99)
                ? tag.func_74762_e("Base") : stack.func_77960_j());
    }
}
