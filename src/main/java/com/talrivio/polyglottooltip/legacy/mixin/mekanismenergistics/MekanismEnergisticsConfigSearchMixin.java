/*
 * Widens the gas-interface configuration terminal's search: inside gasStackMatchesSearchTerm, the
 * getGasDisplayName call is wrapped, the real name is still fetched, and
 * MekanismEnergisticsGases.searchText receives the stack plus that name, its result standing in
 * for the display name.
 */
package com.talrivio.polyglottooltip.legacy.mixin.mekanismenergistics;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.mekanismenergistics.MekanismEnergisticsGases;

import mekanism.api.gas.GasStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(
        targets = "com.mekeng.github.client.gui.GuiGasInterfaceConfigurationTerminal",
        remap = false
)
public abstract class MekanismEnergisticsConfigSearchMixin {
    /**
     * require = 0 lets the mixin apply even if this call site is absent, leaving the search
     * unchanged.
     */
    @WrapOperation(
            method = "gasStackMatchesSearchTerm",
            require = 0,
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mekeng/github/util/Utils;getGasDisplayName(Lmekanism/api/gas/GasStack;)Ljava/lang/String;"
            )
    )
    private String polyglot$searchName(GasStack gasStack, Operation<String> original) {
        // original.call keeps the mod's own name as the base.
        return MekanismEnergisticsGases.searchText(gasStack, original.call(gasStack));
    }
}
