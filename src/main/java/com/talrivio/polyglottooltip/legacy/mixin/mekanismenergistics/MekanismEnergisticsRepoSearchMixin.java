/*
 * Widens the gas repository's view filtering: in updateView the getGasDisplayName call is wrapped,
 * the real name is still fetched, and MekanismEnergisticsGases.searchText receives the stack plus
 * that name.
 */
package com.talrivio.polyglottooltip.legacy.mixin.mekanismenergistics;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mekeng.github.common.me.data.IAEGasStack;
import com.talrivio.polyglottooltip.legacy.integration.mekanismenergistics.MekanismEnergisticsGases;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(
        targets = "com.mekeng.github.common.me.client.GasRepo",
        remap = false
)
public abstract class MekanismEnergisticsRepoSearchMixin {
    /**
     * The descriptor selects the IAEGasStack overload of getGasDisplayName, not the GasStack one
     * wrapped in the configuration terminal; require = 0 skips the hook if absent.
     */
    @WrapOperation(
            method = "updateView()V",
            require = 0,
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mekeng/github/util/Utils;getGasDisplayName(Lcom/mekeng/github/common/me/data/IAEGasStack;)Ljava/lang/String;"
            )
    )
    private String polyglot$searchName(IAEGasStack gasStack, Operation<String> original) {
        // Same searchText helper as the configuration terminal, so both searches match alike.
        return MekanismEnergisticsGases.searchText(gasStack, original.call(gasStack));
    }
}
