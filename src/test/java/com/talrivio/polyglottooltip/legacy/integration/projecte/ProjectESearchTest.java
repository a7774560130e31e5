/*
 * Checks that the ProjectE transmutation table's filter finds an item by its Chinese secondary
 * name. Of the two stacks given, only the pe_philosophers_stone stack may be kept.
 */
package com.talrivio.polyglottooltip.legacy.integration.projecte;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProjectESearchTest {
    @TempDir
    File game;

    @Test
    void transmutationSearchFindsAnItemByItsSecondaryName() {
        ModsClient.start(game);
        ItemStack stone = new ItemStack(new Item().func_77655_b("pe_philosophers_stone"));
        // The second stack's item is given no name, so it is an entry that must not match.
        TransmutationInventory table = new TransmutationInventory(Arrays.asList(stone, new ItemStack(new Item())));

        // The filter text is set directly on the field rather than typed.
        table.filter = "贤者";

        assertEquals(Collections.singletonList(stone), table.updateClientTargets());
    }
}
