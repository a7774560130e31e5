// Stand-in for Fabric Transfer API's FluidVariant: a fluid, here by its registry id (minecraft:empty is blank).
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.minecraft.resources.ResourceLocation;

public record FluidVariant(ResourceLocation fluid) {
    public boolean isBlank() {
        return fluid.equals(ResourceLocation.parse("empty"));
    }
}
