// Stand-in for Alchemistry's ItemElementIngot: the metadata is the element's atomic number.
package al132.alchemistry.items;

import al132.alchemistry.chemistry.ElementRegistry;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemElementIngot extends Item {
    public ItemElementIngot() {
        func_77655_b("alchemistry:ingot");
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        int meta = ElementRegistry.INSTANCE.keys().contains(stack.func_77960_j()) ? stack.func_77960_j() : 1;
        return I18n.func_74838_a(func_77658_a() + "_" + ElementRegistry.INSTANCE.get(meta).getName() + ".name");
    }
}
