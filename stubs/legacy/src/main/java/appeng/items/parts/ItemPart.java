// Stand-in for Applied Energistics 2's ItemPart: one item for every part, the damage selecting the part type and
// its variant (a cable's colour); named "<part>[ - <colour or extra name>]".
package appeng.items.parts;

import appeng.api.util.AEColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemPart extends Item {
    public PartType getTypeByStack(ItemStack stack) {
        PartType found = null;
        for (PartType type : PartType.values()) {
            if (type.baseDamage <= stack.func_77952_i()) {
                found = type;
            }
        }
        return found;
    }

    public int variantOf(int itemDamage) {
        PartType type = getTypeByStack(new ItemStack(this, 1, itemDamage));
        return type == null ? 0 : itemDamage - type.baseDamage;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return "item.appliedenergistics2.multi_part." + getTypeByStack(stack).unlocalizedName;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        PartType type = getTypeByStack(stack);
        if (type.isCable()) {
            return super.func_77653_i(stack) + " - " + AEColor.values()[variantOf(stack.func_77952_i())];
        }
        return type.getExtraName() == null ? super.func_77653_i(stack)
                : super.func_77653_i(stack) + " - " + I18n.func_74838_a(type.getExtraName().getUnlocalized());
    }
}
