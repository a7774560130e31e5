// Stand-in for Actually Additions' ItemPotionRing: one ring per effect, named "<ring> <effect>".
package de.ellpeck.actuallyadditions.mod.items;

import de.ellpeck.actuallyadditions.mod.items.metalists.ThePotionRings;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemPotionRing extends Item {
    public static final ThePotionRings[] ALL_RINGS = ThePotionRings.values();

    public ItemPotionRing() {
        func_77655_b("actuallyadditions.item_potion_ring");
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String ring = I18n.func_74838_a(func_77658_a() + ".name");
        int meta = stack.func_77952_i();
        return meta < ALL_RINGS.length ? ring + " " + I18n.func_74838_a(ALL_RINGS[meta].name) : ring;
    }
}
