// Stand-in for HWYLA's IWailaCommonAccessor.
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public interface IWailaCommonAccessor {
    Entity getEntity();

    Block getBlock();

    ItemStack getStack();
}
