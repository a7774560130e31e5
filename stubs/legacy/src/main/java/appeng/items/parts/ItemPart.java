// Stand-in for Applied Energistics 2's ItemPart: one item for every part, its damage telling the part type.
package appeng.items.parts;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemPart extends Item {
    public PartType getTypeByStack(ItemStack stack) {
        PartType[] types = PartType.values();
        return stack.func_77960_j() < types.length ? types[stack.func_77960_j()] : null;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        PartType type = getTypeByStack(stack);
        return type == null ? func_77658_a() : type.getUnlocalizedName();
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        PartType type = getTypeByStack(stack);
        String name = super.func_77653_i(stack);
        return type == null || type.getExtraName() == null ? name
                : name + " - " + I18n.func_74838_a(type.getExtraName().getUnlocalized());
    }
}
