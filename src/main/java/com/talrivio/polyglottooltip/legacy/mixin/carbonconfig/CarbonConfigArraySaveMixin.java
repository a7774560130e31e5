/*
 * Changes which slot the single List.set call in ForgeArray.save writes to.
 * CarbonConfigIntegration.savedIndex picks the index from three inputs: the array's shadowed
 * values list, the entry being saved and the index the original code computed. allow = 1 makes
 * loading fail if more than one set call matches.
 */
package com.talrivio.polyglottooltip.legacy.mixin.carbonconfig;

import com.talrivio.polyglottooltip.legacy.integration.carbonconfig.CarbonConfigIntegration;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "carbonconfiglib.gui.impl.forge.ForgeArray", remap = false)
public abstract class CarbonConfigArraySaveMixin {

    /**
     * Shadowed only so that the array's own value list can be handed to savedIndex.
     */
    @Shadow
    private List<?> values;

    @Redirect(
            method = "save(Ljava/lang/String;Lcarbonconfiglib/gui/impl/forge/ForgeValue;)V",
            at = @At(value = "INVOKE", target = "Ljava/util/List;set(ILjava/lang/Object;)Ljava/lang/Object;"),
            allow = 1
    )
    private Object polyglot$save(List<Object> current, int index, Object value, String key, @Coerce Object entry) {
        // The list and the value pass through unchanged; only the index may differ, and the
        // replaced element is returned as the original set would.
        return current.set(CarbonConfigIntegration.savedIndex(values, entry, index), value);
    }
}
