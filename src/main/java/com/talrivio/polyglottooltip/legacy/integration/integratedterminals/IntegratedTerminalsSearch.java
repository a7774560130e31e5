package com.talrivio.polyglottooltip.legacy.integration.integratedterminals;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;

import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * IntegratedTerminals terminal-search hooks. The cached search text holds one name per line, the
 * primary name first; only the secondary lines are matched here. Every access stays behind
 * {@link IntegratedTerminalsIntegration#active}.
 */
public final class IntegratedTerminalsSearch {
    /**
     * Shared cache for items and fluids, emptied by invalidateSearch.
     */
    static final StorageSearchText TEXT = new StorageSearchText();

    private IntegratedTerminalsSearch() {
    }

    /** Matches the query against the item's secondary names. */
    public static boolean itemMatches(ItemStack stack, Predicate<String> query) {
        IntegrationGuard guard = IntegratedTerminalsIntegration.active;
        // Without a guard or a stack there is no match. False is also the fallback for the guarded
        // call.
        if (guard == null || stack == null) return false;
        return guard.call(() -> anySecondary(TEXT.text(stack.func_82833_r(), ItemNames.forSearch(stack)), query), false);
    }

    /** Matches the query against the fluid's secondary names. */
    public static boolean fluidMatches(FluidStack stack, Predicate<String> query) {
        IntegrationGuard guard = IntegratedTerminalsIntegration.active;
        // A stack with no fluid never matches.
        if (guard == null || stack == null || stack.getFluid() == null) return false;
        return guard.call(() -> anySecondary(TEXT.text(stack.getLocalizedName(),
                FluidSecondaryNames.names(stack)), query), false);
    }

    /** Whether any line after the primary one matches. */
    static boolean anySecondary(String searchText, Predicate<String> query) {
        if (searchText == null) return false;
        String[] lines = searchText.split(StorageSearchText.SEPARATOR);
        for (int i = 1; i < lines.length; i++) {
            if (query.test(lines[i])) return true;
        }
        return false;
    }

}
