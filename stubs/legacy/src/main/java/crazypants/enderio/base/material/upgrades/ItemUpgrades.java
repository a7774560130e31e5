// Stand-in for Ender IO's ItemUpgrades: meta 0 is the empty upgrade, the others wrap their upgrade's name.
package crazypants.enderio.base.material.upgrades;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemUpgrades extends Item {
    private static final String[] UPGRADES = {"speed_1", "jump_1"};

    public ItemUpgrades() {
        func_77655_b("enderio.darksteel_upgrade");
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int meta = stack.func_77952_i();
        return meta > 0 && meta <= UPGRADES.length ? func_77658_a() + "." + UPGRADES[meta - 1] : func_77658_a();
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String name = I18n.func_74838_a(func_77657_g(stack) + ".name");
        return func_77658_a().equals(func_77667_c(stack)) ? name
                : String.format(I18n.func_74838_a(func_77658_a() + ".with"), name);
    }
}
