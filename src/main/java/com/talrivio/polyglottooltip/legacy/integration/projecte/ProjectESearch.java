/*
 * Static search hook for ProjectE. It does nothing beyond returning the primary text until
 * ProjectEIntegration has started, and it caches combined text in TEXT.
 */
package com.talrivio.polyglottooltip.legacy.integration.projecte;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;

import net.minecraft.item.ItemStack;

public final class ProjectESearch {
    static final StorageSearchText TEXT = new StorageSearchText();

    private ProjectESearch() {}

    public static String searchText(ItemStack stack, String primary) {
        IntegrationGuard guard = ProjectEIntegration.active;
        // Any null among guard, stack or primary short-circuits to primary, before any name
        // lookup.
        if (guard == null || stack == null || primary == null) return primary;
        return guard.call(() -> TEXT.text(primary, ItemNames.forSearch(stack)), primary);
    }
}
