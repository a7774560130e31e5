// Stand-in for Fabric Transfer API's FluidVariantAttributes: a fluid's name is its block's name by default.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.minecraft.class_2561;

public final class FluidVariantAttributes {
    private FluidVariantAttributes() {
    }

    public static class_2561 getName(FluidVariant variant) {
        return class_2561.method_43471("block." + variant.fluid().getNamespace() + "." + variant.fluid().getPath());
    }
}
