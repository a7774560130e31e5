package com.talrivio.polyglottooltip.legacy.integration.mekanism;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;

import java.util.Collections;
import java.util.List;

/** Reflection free Mekanism GasStack detection and shared secondary name rendering. */
public final class MekanismGasNames {
    /**
     * Compared with the runtime class name; if Mekanism moves or renames GasStack, every gas check
     * turns false.
     */
    static final String GAS_STACK = "mekanism.api.gas.GasStack";

    private MekanismGasNames() {}

    /** Whether an ingredient is a Mekanism GasStack. */
    public static boolean isGas(Object ingredient) {
        // Uses the live guard, which is null until the integration starts.
        return isGas(MekanismIntegration.active, ingredient);
    }

    public static List<String> search(Object ingredient) {
        return search(MekanismIntegration.active, ingredient);
    }

    /** One source of secondary names for every line that identifies this gas. */
    public static SecondaryNames names(IntegrationGuard guard, Object ingredient) {
        // Checked before namesOf casts to GasStack, so a non-gas never reaches the cast.
        if (!isGas(guard, ingredient)) {
            return SecondaryNames.EMPTY;
        }
        return guard.call(() -> MekanismGasTooltip.namesOf(ingredient), SecondaryNames.EMPTY);
    }

    // Matches by class name so the Mekanism class need not be loaded.
    static boolean isGas(IntegrationGuard guard, Object ingredient) {
        // A null or inactive guard, or a null ingredient, counts as not a gas. Only the exact
        // class matches; subclasses do not.
        return guard != null && guard.active() && ingredient != null
                && GAS_STACK.equals(ingredient.getClass().getName());
    }

    static List<String> search(IntegrationGuard guard, Object ingredient) {
        if (!isGas(guard, ingredient)) {
            return Collections.emptyList();
        }
        // Same empty result on failure as for non-gas input.
        return guard.call(() -> MekanismGasTooltip.searchNames(ingredient), Collections.emptyList());
    }
}
