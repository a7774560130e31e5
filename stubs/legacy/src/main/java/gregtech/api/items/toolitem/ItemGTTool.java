// Stand-in for GregTech CEu's ItemGTTool: a tool named from its translation template and its material.
package gregtech.api.items.toolitem;

import gregtech.api.unification.material.Material;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemGTTool extends Item implements IGTTool {
    private final Material[] materials;

    public ItemGTTool(String name, Material... materials) {
        this.materials = materials;
        func_77655_b("gt.tool." + name);
    }

    @Override
    public Material getToolMaterial(ItemStack stack) {
        // Metadata picks it here; GregTech CEu reads it from stack NBT.
        return materials[stack.func_77960_j()];
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74837_a(func_77658_a(), getToolMaterial(stack).getLocalizedName());
    }
}
