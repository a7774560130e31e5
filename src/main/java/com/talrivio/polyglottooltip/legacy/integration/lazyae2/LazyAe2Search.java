/*
 * Builds the search text for AE2 item stacks in LazyAE2 containers by joining the primary text
 * with secondary-language item names. It reads the guard that LazyAe2Integration.start publishes,
 * and results go through the shared StorageSearchText cache that LazyAe2Integration clears when
 * searches are invalidated.
 */
package com.talrivio.polyglottooltip.legacy.integration.lazyae2;

import appeng.api.storage.data.IAEItemStack;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;

/**
 * Search extension for LazyAE2 containers. Secondary item names are combined
 * with the primary search text of an AE2 item stack.
 */
public final class LazyAe2Search {

    static final StorageSearchText TEXT = new StorageSearchText();

    private LazyAe2Search() {}

    public static boolean enabled() {
        IntegrationGuard guard = LazyAe2Integration.active;
        return guard != null && guard.active();
    }

    public static String searchText(Object stack, String primary) {
        IntegrationGuard guard = LazyAe2Integration.active;
        // Before start the guard is null; a null primary, or a stack that is not an IAEItemStack,
        // also passes the primary text through unchanged.
        if (guard == null || primary == null || !(stack instanceof IAEItemStack)) {
            return primary;
        }
        // The primary text is the fallback value of the guarded call.
        return guard.call(
                () -> TEXT.text(primary, ItemNames.forSearch(((IAEItemStack) stack).getDefinition())), primary);
    }

    public static int generation() {
        return SecondaryLanguages.searchGeneration();
    }
}
