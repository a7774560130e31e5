package com.talrivio.polyglottooltip.legacy.mixin.mekanismenergistics;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.mekanismenergistics.MekanismEnergisticsGases;

import mekanism.api.gas.Gas;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Hover line for Mekanism Energistics' gas slots ({@code SlotGas} and
 * {@code SlotGasTank}). The localized-name read inside {@code getMessage()} is
 * wrapped so the names are added to the message.
 */
@Pseudo
@Mixin(
        targets = {
                "com.mekeng.github.client.slots.SlotGas",
                "com.mekeng.github.client.slots.SlotGasTank"
        },
        remap = false
)
public abstract class MekanismEnergisticsSlotTooltipMixin {
    // One handler serves both slot classes, so the descriptor must match in each. require = 0
    // tolerates a class that lacks the call.
    @WrapOperation(
            method = "getMessage()Ljava/lang/String;",
            require = 0,
            at = @At(
                    value = "INVOKE",
                    target = "Lmekanism/api/gas/Gas;getLocalizedName()Ljava/lang/String;"
            )
    )
    private String polyglot$appendNames(Gas gas, Operation<String> original) {
        // The localized name is still fetched and becomes the base text that
        // MekanismEnergisticsGases.message receives.
        return MekanismEnergisticsGases.message(gas, original.call(gas));
    }
}
