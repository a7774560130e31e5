/*
 * Connects Not Enough Energistics search to secondary-language names. start() publishes this
 * instance's guard in the static active field. From then on, the static searchText hook combines
 * the primary text with the stack's search names through the shared cache, and invalidateSearch()
 * empties that cache.
 */
package com.talrivio.polyglottooltip.legacy.integration.notenoughenergistics;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;

import net.minecraft.item.ItemStack;

public final class NotEnoughEnergisticsIntegration implements Integration {
    public static final String ID = "notenoughenergistics";
    public static final String MODID = "neenergistics";

    /**
     * Shared by every caller of searchText and emptied only by invalidateSearch().
     */
    static final StorageSearchText TEXT = new StorageSearchText();
    /** The guard of the started integration; null until {@link #start()}. */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public NotEnoughEnergisticsIntegration(IntegrationGuard guard) {
        this.guard = guard;
    }

    /**
     * Returns primary unchanged before start() or for null input. Otherwise the guarded call gets
     * primary as the value to fall back to.
     */
    public static String searchText(ItemStack stack, String primary) {
        IntegrationGuard guard = active;
        if (guard == null || primary == null || stack == null) return primary;
        return guard.call(() -> TEXT.text(primary, ItemNames.forSearch(stack)), primary);
    }

    @Override
    public String id() {
        return ID;
    }

    @Override
    public String modid() {
        return MODID;
    }

    @Override
    public void start() {
        // The field is volatile, so threads calling searchText see the guard once this write
        // happens.
        active = guard;
    }

    @Override
    public void invalidateSearch() {
        TEXT.clear();
    }
}
