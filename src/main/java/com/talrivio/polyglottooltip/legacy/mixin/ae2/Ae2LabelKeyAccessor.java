/*
 * Exposes the unlocalizedName field of AE2's two client interface-entry inventory classes, so
 * other code can read the key behind an entry's name.
 */
package com.talrivio.polyglottooltip.legacy.mixin.ae2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(targets = {"appeng.client.me.ClientDCInternalInv", "appeng.client.me.ClientDCInternalFluidInv"}, remap = false)
public interface Ae2LabelKeyAccessor {
    @Accessor(value = "unlocalizedName", remap = false)
    String polyglot$unlocalizedName();
}
