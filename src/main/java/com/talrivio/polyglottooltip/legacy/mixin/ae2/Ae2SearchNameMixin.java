package com.talrivio.polyglottooltip.legacy.mixin.ae2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.ae2.Ae2Search;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Item names AE2's search compares are passed through Ae2Search.searchText at the
 * search call sites.
 */
// Pseudo @Mixin: targets absent from this version are skipped instead of failing.
@Pseudo
@Mixin(targets = {
        "appeng.client.me.ItemRepo",
        "appeng.client.gui.implementations.GuiInterfaceTerminal",
        "appeng.client.gui.implementations.GuiInterfaceConfigurationTerminal",
}, remap = false)
public abstract class Ae2SearchNameMixin {
    // Names without descriptors match every overload of these methods. Each target class holds
    // only some of them, which require = 0 tolerates. The original display name is still computed
    // and passed to searchText.
    @WrapOperation(
            method = {"updateView", "addIAE", "itemStackMatchesSearchTerm"},
            require = 0,
            at = @At(value = "INVOKE", target = "Lappeng/util/Platform;getItemDisplayName(Ljava/lang/Object;)Ljava/lang/String;"))
    private String polyglot$searchName(Object stack, Operation<String> original) {
        return Ae2Search.searchText(stack, original.call(stack));
    }
}
