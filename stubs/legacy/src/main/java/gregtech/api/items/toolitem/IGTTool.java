// Stand-in for GregTech CEu's IGTTool.
package gregtech.api.items.toolitem;

import gregtech.api.unification.material.Material;
import net.minecraft.item.ItemStack;

public interface IGTTool {
    Material getToolMaterial(ItemStack stack);
}
