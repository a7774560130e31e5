// Stand-in for Twilight Forest's ItemTFTrophy: the boss is the metadata; its name fills the item's format.
package twilightforest.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.text.translation.I18n;
import twilightforest.enums.BossVariant;

public class ItemTFTrophy extends Item {
    public ItemTFTrophy() {
        func_77655_b("twilightforest.trophy");
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return named(this, stack, BossVariant.values(), "entity.twilightforest.");
    }

    /** The item's format filled with the name of the variant its metadata picks. */
    static String named(Item item, ItemStack stack, IStringSerializable[] variants, String prefix) {
        IStringSerializable variant = variants[stack.func_77960_j() % variants.length];
        return String.format(I18n.func_74838_a(item.func_77667_c(stack)),
                I18n.func_74838_a(prefix + variant.func_176610_l() + ".name"));
    }
}
