// Stand-in for Mekanism's ITierItem.
package mekanism.common.base;

import mekanism.common.tier.BaseTier;
import net.minecraft.item.ItemStack;

public interface ITierItem {
    BaseTier getBaseTier(ItemStack stack);
}
