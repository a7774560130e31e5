// Stand-in for Reliquary's ItemBase: named by "xreliquary.<unlocalized name>.name", whose {{!key}} colour macros
// are dropped from the shown name.
package xreliquary.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemBase extends Item {
    public ItemBase(String name) {
        func_77655_b(name);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a("xreliquary." + func_77667_c(stack) + ".name").replaceAll("\\{\\{![a-zA-Z_.]+}}", "");
    }
}
