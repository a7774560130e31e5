// Stand-in for LibVulpes' ItemOre: the item of an ore block, the damage selecting the material; named by
// "tile.<material>.<product>.name" or "<material> <product type>".
package zmaster587.libVulpes.items;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import zmaster587.libVulpes.block.BlockOre;

public class ItemOre extends ItemBlock {
    public ItemOre(Block block) {
        super(block);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return "material." + ((BlockOre) block).getMaterial(stack.func_77952_i()).getUnlocalizedName();
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String material = ((BlockOre) block).getMaterial(stack.func_77952_i()).getUnlocalizedName();
        String product = ((BlockOre) block).getProduct().name().toLowerCase(Locale.ENGLISH);
        String custom = "tile." + material + "." + product + ".name";
        return I18n.func_94522_b(custom) ? I18n.func_74838_a(custom)
                : I18n.func_74838_a("material." + material + ".name") + " " + I18n.func_74838_a("type." + product + ".name");
    }
}
