// Stand-in for Forge 1.12.2's CapabilityFluidHandler.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
    /**
     * Forge injects this at load; here it's a fixed instance.
     */
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY = new Capability<>();
}
