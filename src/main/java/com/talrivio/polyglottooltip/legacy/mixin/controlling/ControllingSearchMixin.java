/*
 * Routes key-name search on the Controlling mod's GuiNewControls screen through ControllingSearch.
 * The mixin makes the screen a RefreshableControlsScreen that answers with the CONTROLLING search.
 * It also wraps each translate call inside refreshKeys, so every translated key name passes with
 * its key through that search's searchText.
 */
package com.talrivio.polyglottooltip.legacy.mixin.controlling;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.controlling.ControllingSearch;
import com.talrivio.polyglottooltip.legacy.integration.controlling.RefreshableControlsScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

import us.getfluxed.controlsearch.client.gui.GuiNewControls;

@Pseudo
@Mixin(targets = "us.getfluxed.controlsearch.client.gui.GuiNewControls", remap = false)
public abstract class ControllingSearchMixin implements RefreshableControlsScreen {

    /**
     * Returns the shared CONTROLLING constant, so every instance of this screen uses one search
     * object.
     */
    @Override
    public ControllingSearch polyglot$search() {
        return ControllingSearch.CONTROLLING;
    }

    @WrapOperation(
            method = "refreshKeys()V",
            at = @At(
                    value = "INVOKE",
                    target = "Lus/getfluxed/controlsearch/client/gui/GuiNewControls;translate(Ljava/lang/String;)Ljava/lang/String;"
            ),
            require = 0
    )
    private String polyglot$searchText(GuiNewControls screen, String key, Operation<String> original) {
        // translate still runs; searchText gets the raw key and its translation, and its result
        // replaces the translation in refreshKeys.
        return polyglot$search().searchText(key, original.call(screen, key));
    }
}
