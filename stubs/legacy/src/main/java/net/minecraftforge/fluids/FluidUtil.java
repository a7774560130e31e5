// Stand-in for Forge 1.12.2's FluidUtil.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidUtil {
    public static FluidStack getFluidContained(ItemStack container) {
        // Forge returns null for an empty stack; no check here.
        ItemStack copy = container.func_77946_l();
        copy.func_190920_e(1);
        IFluidHandlerItem handler = copy.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
        return handler == null ? null : handler.drain(Integer.MAX_VALUE, false);
    }
}
