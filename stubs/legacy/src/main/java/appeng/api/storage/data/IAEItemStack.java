// Stand-in for Applied Energistics 2's IAEItemStack.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;

public interface IAEItemStack {
    ItemStack getDefinition();
}
