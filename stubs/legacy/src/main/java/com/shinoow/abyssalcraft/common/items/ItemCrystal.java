// Stand-in for AbyssalCraft's ItemCrystal: crystals name their kind by metadata; with postfix (shards,
// fragments) the crystal's name fills the item's postfix format.
package com.shinoow.abyssalcraft.common.items;

import com.shinoow.abyssalcraft.lib.ACLib;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemCrystal extends Item {
    private final boolean postfix;

    public ItemCrystal(String name, boolean postfix) {
        func_77655_b(name);
        this.postfix = postfix;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String crystal = ACLib.crystalNames[stack.func_77952_i()];
        return postfix ? String.format(I18n.func_74838_a(func_77658_a().substring(5) + ".postfix"),
                I18n.func_74838_a("item.crystal." + crystal + ".name"))
                : I18n.func_74838_a(func_77658_a() + "." + crystal + ".name");
    }
}
