/*
 * Checks that JEI searches with HEI installed and Chinese as the display language work in both
 * search modes. In each mode, one simplified query and one traditional query must each find
 * exactly one English-named item. A second test checks that only the HEI and shared mixins of the
 * jei config were applied.
 */
package com.talrivio.polyglottooltip.legacy.integration.jei;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import mezz.jei.config.Config;
import mezz.jei.ingredients.IngredientFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** L17: HEI installed (legacy/pom.xml's hei run), zh_cn as the display language. */
class HeiSearchTest extends InstalledJei {
    @ParameterizedTest(name = "low-memory search: {0}")
    @ValueSource(booleans = {false, true})
    void searchFindsItemsByTheirChineseNameInEitherScript(boolean lowMemory) {
        // The filter is told the mode changed right after the switch, so both queries below run in
        // the mode under test.
        Config.setLowMemorySearch(lowMemory);
        ((IngredientFilter) client.ingredientFilter).modesChanged();
        // 石头 is simplified script and 鑽石劍 is traditional, and each must match a single item.
        assertEquals(singletonList("Stone"), client.jei("石头"));
        assertEquals(singletonList("Diamond Sword"), client.jei("鑽石劍"));
    }

    @Test
    void onlyTheHeiAndSharedMixinsApply() throws IOException {
        // appliedMixins keeps the order of the config's client array, so a mixin added to the
        // config must be inserted here at the same position.
        assertEquals(asList("HeiElementSearchAccessor", "HeiFilterMixin", "HeiLowMemorySearchMixin",
                "HeiPrefixedSearchableMixin", "HeiSearchTokenMixin", "JeiFluidTooltipMixin", "JeiTooltipStringsMixin"),
                appliedMixins());
    }
}
