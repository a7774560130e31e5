/*
 * Builds second-language search text and extra tooltip names for Mekanism gases, with every name
 * lookup going to MekanismGasNames through the guard that MekanismEnergisticsIntegration.start
 * writes into a shared static field. searchText returns its primary text unchanged until that
 * guard is set. A null gas or stack always leaves the given text, lines or name as they were.
 * Search strings are built by the shared TEXT object, which the integration clears when search is
 * invalidated.
 */
package com.talrivio.polyglottooltip.legacy.integration.mekanismenergistics;

import com.mekeng.github.common.me.data.IAEGasStack;
import com.talrivio.polyglottooltip.legacy.integration.IngredientTooltips;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.integration.mekanism.MekanismGasNames;

import java.util.List;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;

/** Mekanism Energistics gasの検索テキストと副tooltipを処理する。 */
public final class MekanismEnergisticsGases {

    /**
     * Shared with MekanismEnergisticsIntegration.invalidateSearch, which clears it.
     */
    static final StorageSearchText TEXT = new StorageSearchText();

    private MekanismEnergisticsGases() {}

    public static String searchText(IAEGasStack stack, String primary) {
        // Unwraps the AE stack so both overloads share one path; a null AE stack becomes a null
        // GasStack and yields primary unchanged.
        return searchText(stack == null ? null : stack.getGasStack(), primary);
    }

    public static String searchText(GasStack stack, String primary) {
        IntegrationGuard guard = MekanismEnergisticsIntegration.active;
        // Without an active guard, a primary text or a stack, the primary text is returned as is.
        if (guard == null || primary == null || stack == null) return primary;
        // The lookup runs inside the guard, with primary passed as the alternative result.
        return guard.call(() -> TEXT.text(primary,
                MekanismGasNames.names(guard, stack)), primary);
    }

    public static List<String> withNames(List<String> lines, Gas gas) {
        IntegrationGuard guard = MekanismEnergisticsIntegration.active;
        if (gas == null) return lines;
        // Names come from a one-unit GasStack of the gas and are handed over as a supplier rather
        // than computed here.
        return IngredientTooltips.withNames(guard, lines,
                gas.getLocalizedName(),
                () -> MekanismGasNames.names(guard, new GasStack(gas, 1)));
    }

    public static String message(Gas gas, String name) {
        IntegrationGuard guard = MekanismEnergisticsIntegration.active;
        // A null gas leaves the name unchanged; otherwise the same one-unit stack feeds the name
        // supplier.
        if (gas == null) return name;
        return IngredientTooltips.message(guard, name,
                () -> MekanismGasNames.names(guard, new GasStack(gas, 1)));
    }
}
