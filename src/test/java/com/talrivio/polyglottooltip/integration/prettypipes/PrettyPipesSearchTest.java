/*
 * Checks that Pretty Pipes' item terminal keeps entries whose secondary name, or another-script
 * form of it, matches the search box. The terminal is made the current screen before searching.
 * The helper sets the text, rebuilds the widgets and reads the item of each shown entry.
 */
package com.talrivio.polyglottooltip.integration.prettypipes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.ModernClient;

import de.ellpeck.prettypipes.terminal.containers.ItemTerminalGui;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class PrettyPipesSearchTest {
    @Test
    void itemTerminalKeepsEntriesMatchingSecondaryNamesOrScriptVariants() {
        ModernClient.use("en_us", "zh_cn");
        ItemTerminalGui terminal = new ItemTerminalGui(List.of(new ItemStack(Items.STONE)), List.of(new ItemStack(Items.DIAMOND_SWORD)));
        ModernClient.get().minecraft().setScreen(terminal);
        assertEquals(List.of(Items.STONE), search(terminal, "石头"));
        // The traditional-script query still finds the diamond sword although zh_cn is the display
        // language.
        assertEquals(List.of(Items.DIAMOND_SWORD), search(terminal, "鑽石劍"));
    }

    private static List<Item> search(ItemTerminalGui terminal, String text) {
        terminal.search.setValue(text);
        // updateWidgets is called after setValue so that shown is rebuilt from the new text before
        // it is read.
        terminal.updateWidgets();
        return terminal.shown.stream().map(entry -> entry.getLeft().getItem()).toList();
    }
}
