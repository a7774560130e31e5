/*
 * Before a row is removed from the config array, gives every value a new save callback that looks
 * up the value's current position in values at save time and writes the saved string into
 * currentValues at that index, so saves follow rows whose indexes shift after the removal.
 */
package com.talrivio.polyglottooltip.mixin.carbonconfig;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "carbonconfiglib.gui.impl.forge.ForgeArray", remap = false)
public class LegacyCarbonForgeArrayRemoveMixin {
    @Shadow
    private List<?> values;

    @Shadow
    private List<String> currentValues;

    @Inject(method = "removeNode(I)V", at = @At("HEAD"), require = 0)
    private void polyglottooltip$trackRemainingRows(int removedIndex, CallbackInfo ci) {
        for (Object value : values) {
            ((LegacyCarbonForgeValueAccessor) value).polyglottooltip$setSaveCallback(newValueString -> {
                // Identity comparison finds this exact object; if it is no longer in values, the
                // string is dropped.
                for (int i = 0; i < values.size(); i++) {
                    if (values.get(i) == value) {
                        currentValues.set(i, newValueString);
                        return;
                    }
                }
            });
        }
    }
}
