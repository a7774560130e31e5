/*
 * Checks the Lazy AE2 assembler's pattern page search against a diamond sword. A Chinese query
 * matches only after the language is switched to zh_cn, and an English query still matches.
 */
package com.talrivio.polyglottooltip.legacy.integration.lazyae2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.util.item.AEItemStack;

import io.github.phantamanta44.threng.inventory.ContainerBigAssembler;

import java.io.File;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

class LazyAe2SearchTest {
    @Test
    void assemblerPatternPageMatchesFreshAndSecondaryNames(@TempDir File game) {
        ForgeClient client = ForgeClient.start(game, LazyAe2Integration.MODID);
        ContainerBigAssembler.Page page = new ContainerBigAssembler.Page();
        ContainerBigAssembler.Page.SlotPage pattern =
                page.new SlotPage(Collections.singletonList(AEItemStack.fromItemStack(ForgeClient.item("diamond_sword"))));
        page.setQuery("钻石");
        // Before the switch the Chinese query must miss.
        assertFalse(pattern.matchesQuery());
        client.lang("zh_cn");
        // The query is not set again after the language change, so the match must read the names
        // when it is checked, not when setQuery was called.
        assertTrue(pattern.matchesQuery());
        page.setQuery("diamond");
        assertTrue(pattern.matchesQuery());
    }
}
