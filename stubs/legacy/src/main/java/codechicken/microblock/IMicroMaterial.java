// Stand-in for ForgeMultipart's IMicroMaterial.
package codechicken.microblock;

import net.minecraft.item.ItemStack;

public interface IMicroMaterial {
    ItemStack getItem();
}
