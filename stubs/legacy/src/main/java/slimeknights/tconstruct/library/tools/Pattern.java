// Stand-in for Tinkers' Construct's Pattern: the "PartType" tag names the part it casts.
package slimeknights.tconstruct.library.tools;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Pattern extends Item {
    public static Item getPartFromTag(ItemStack stack) {
        return stack.func_77942_o() ? Item.REGISTRY.get(new ResourceLocation(stack.func_77978_p().func_74779_i("PartType"))) : null;
    }
}
