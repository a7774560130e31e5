package com.talrivio.polyglottooltip.legacy.integration.thaumicenergistics;

import appeng.api.storage.data.IAEItemStack;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;

/**
 * Search text for AE2 item stacks shown by Thaumic Energistics: the primary text with the stack's
 * secondary names added, cached in {@link StorageSearchText} and cleared by
 * {@link ThaumicEnergisticsIntegration#invalidateSearch()}.
 */
public final class ThaumicEnergisticsSearch {

    static final StorageSearchText TEXT =
            new StorageSearchText();

    private ThaumicEnergisticsSearch() {}

    /** The key's search text with the secondary names added when the key is an AE2 item stack;
     *  otherwise, or without an active integration, the text unchanged. */
    public static String searchText(Object key, String keyText) {
        // The volatile field is read once, so the null check and the guarded call use the same
        // guard.
        IntegrationGuard guard = ThaumicEnergisticsIntegration.active;
        if (guard == null || keyText == null || !(key instanceof IAEItemStack)) {
            return keyText;
        }
        // The unchanged text is handed to the guard along with the lookup. It is the same value
        // the early return gives.
        return guard.call(
                () -> TEXT.text(keyText,
                        ItemNames.forSearch(((IAEItemStack) key).getDefinition())),
                keyText);
    }

}
