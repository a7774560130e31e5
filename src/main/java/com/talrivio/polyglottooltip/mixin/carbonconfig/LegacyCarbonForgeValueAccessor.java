/*
 * Exposes a setter for the config value class's private saved field, letting callers replace the
 * callback that receives a saved string.
 */
package com.talrivio.polyglottooltip.mixin.carbonconfig;

import java.util.function.Consumer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(targets = "carbonconfiglib.gui.impl.forge.ForgeValue", remap = false)
public interface LegacyCarbonForgeValueAccessor {
    @Accessor("saved")
    void polyglottooltip$setSaveCallback(Consumer<String> saveCallback);
}
