// Stand-in for IndustrialCraft 2's ItemIC2: its name key is "ic2." plus the item's name, translated from IC2's own lang files.
package ic2.core.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemIC2 extends Item {
    private final String name;

    public ItemIC2(String name) {
        this.name = name;
    }

    @Override
    public String func_77658_a() {
        return "ic2." + name;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(func_77667_c(stack));
    }
}
