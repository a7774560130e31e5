package com.talrivio.polyglottooltip.legacy.mixin.ae2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.ae2.Ae2Tooltips;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;

/**
 * Interface terminals match their search against each entry's name; that name is
 * passed through Ae2Tooltips.labelSearchText at the search call sites.
 */
// Pseudo @Mixin: targets absent from this version are skipped instead of failing.
@Pseudo
@Mixin(targets = {
        "appeng.client.gui.implementations.GuiInterfaceTerminal",
        "appeng.client.gui.implementations.GuiInterfaceConfigurationTerminal",
        "appeng.client.gui.implementations.GuiFluidInterfaceConfigurationTerminal",
}, remap = false)
public abstract class Ae2InterfaceLabelMixin {
    // The custom LabelSearchInvocation point picks out only the getName calls that feed the
    // search. @Coerce Object lets one handler take both ClientDCInternalInv and
    // ClientDCInternalFluidInv entries.
    @WrapOperation(
            method = "refreshList()V",
            require = 0,
            at = {
                    @At(value = "com.talrivio.polyglottooltip.legacy.integration.ae2.LabelSearchInvocation",
                            target = "Lappeng/client/me/ClientDCInternalInv;getName()Ljava/lang/String;"),
                    @At(value = "com.talrivio.polyglottooltip.legacy.integration.ae2.LabelSearchInvocation",
                            target = "Lappeng/client/me/ClientDCInternalFluidInv;getName()Ljava/lang/String;")
            })
    private String polyglot$searchLabel(@Coerce Object entry, Operation<String> original) {
        // Only the text returned to the search comparison changes. The entry's stored name is left
        // as it was.
        return Ae2Tooltips
                .labelSearchText(entry, original.call(entry));
    }
}
