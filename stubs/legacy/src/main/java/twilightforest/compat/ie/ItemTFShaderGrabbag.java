// Stand-in for Twilight Forest's ItemTFShaderGrabbag (Immersive Engineering compat): a bag per rarity, the metadata.
package twilightforest.compat.ie;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemTFShaderGrabbag extends Item {
    public ItemTFShaderGrabbag() {
        func_77655_b("twilightforest.shader_bag");
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.values()[stack.func_77952_i() % EnumRarity.values().length];
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return String.format(I18n.func_74838_a(func_77667_c(stack)), func_77613_e(stack).field_77934_f);
    }
}
