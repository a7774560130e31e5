// Stand-in for Tinkers' Construct's Pattern: the "PartType" tag names the part it casts; named "<part> Pattern" from
// the part's name, or by its ".blank" key without a part.
package slimeknights.tconstruct.library.tools;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

public class Pattern extends Item {
    public static Item getPartFromTag(ItemStack stack) {
        return stack.func_77942_o() ? Item.REGISTRY.get(new ResourceLocation(stack.func_77978_p().func_74779_i("PartType"))) : null;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        Item part = getPartFromTag(stack);
        String key = func_77657_g(stack);
        return part == null ? I18n.func_74838_a(key + ".blank")
                : I18n.func_74837_a(key + ".name", part.func_77653_i(ItemStack.field_190927_a));
    }
}
