/*
 * Does for EnderModpackTweaks' own GuiNewControls what the Controlling mixin does for
 * Controlling's. It makes the screen a RefreshableControlsScreen backed by the
 * ENDER_MODPACK_TWEAKS search. Each translate call in refreshKeys is wrapped, so the key and its
 * translation pass through that search's searchText.
 */
package com.talrivio.polyglottooltip.legacy.mixin.endermodpacktweaks;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.controlling.ControllingSearch;
import com.talrivio.polyglottooltip.legacy.integration.controlling.RefreshableControlsScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;

@Pseudo
@Mixin(targets = "io.enderdev.endermodpacktweaks.features.keybinds.GuiNewControls", remap = false)
public abstract class EnderModpackTweaksControlsMixin implements RefreshableControlsScreen {

    /**
     * Returns the ENDER_MODPACK_TWEAKS constant, which keeps this screen's search apart from the
     * Controlling one.
     */
    @Override
    public ControllingSearch polyglot$search() {
        return ControllingSearch.ENDER_MODPACK_TWEAKS;
    }

    @WrapOperation(
            method = "refreshKeys()V",
            at = @At(
                    value = "INVOKE",
                    target = "Lio/enderdev/endermodpacktweaks/features/keybinds/GuiNewControls;translate(Ljava/lang/String;)Ljava/lang/String;"
            ),
            require = 0
    )
    private String polyglot$searchText(@Coerce Object screen, String key, Operation<String> original) {
        // The original translate runs first; searchText's result becomes the text that refreshKeys
        // stores.
        return polyglot$search().searchText(key, original.call(screen, key));
    }
}
