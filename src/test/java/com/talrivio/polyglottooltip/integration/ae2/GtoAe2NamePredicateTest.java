/*
 * Checks that AE2's RepoSearch, with GTO's own name predicate in place, still finds items by a
 * secondary-language name once en_us and zh_cn are in use. It confirms that
 * ForgeAe2RepoSearchLayout recognizes the GTO predicate class name, then that the zh_cn query for
 * stone matches a stone entry.
 */
package com.talrivio.polyglottooltip.integration.ae2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.api.stacks.AEItemKey;
import appeng.client.gui.me.search.RepoSearch;
import appeng.menu.me.common.GridInventoryEntry;

import com.talrivio.polyglottooltip.ModernClient;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** AE2's terminal with GTO installed (see modern/pom.xml), whose mixin swaps in its own name predicate. */
class GtoAe2NamePredicateTest {
    @Test
    void gtoNamePredicateIsRecognizedAndMatchesSecondaryNames() {
        ModernClient.use("en_us", "zh_cn");
        RepoSearch search = new RepoSearch();
        search.setSearchString("石头");
        assertTrue(ForgeAe2RepoSearchLayout.isGtoNamePredicate("com.gtocore.integration.ae.MultiLangNameSearchPredicate"));
        assertTrue(search.matches(new GridInventoryEntry(1, AEItemKey.of(new ItemStack(Items.STONE)))));
        // The diamond sword entry must not match, so the test fails if the predicate accepted
        // every entry.
        assertFalse(search.matches(new GridInventoryEntry(2, AEItemKey.of(new ItemStack(Items.DIAMOND_SWORD)))));
    }
}
