// Stand-in for Tinkers' Construct's ToolPart: a part made of one material, named by a material-specific key or by
// the material's name format around the part's name.
package slimeknights.tconstruct.library.tools;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.utils.TinkerUtil;

public class ToolPart extends Item implements IToolPart {
    @Override
    public String func_77653_i(ItemStack stack) {
        Material material = TinkerUtil.getMaterialFromStack(stack);
        String custom = func_77658_a() + "." + material.getIdentifier();
        return I18n.func_94522_b(custom) ? I18n.func_74838_a(custom) : material.getLocalizedItemName(super.func_77653_i(stack));
    }
}
