/*
 * Opens search screens of three mods on the shared client and searches a Chinese term while the
 * game is in en_us with no display languages. It then switches the game language to zh_cn and
 * checks that the open screen refilters without the term being typed again.
 */
package com.talrivio.polyglottooltip.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.hollingsworth.arsnouveau.client.gui.book.GuiSpellBook;
import com.talrivio.polyglottooltip.ModernClient;

import dev.shadowsoffire.apothic_enchanting.library.EnchLibraryScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import org.junit.jupiter.api.Test;

class SearchScreenRefreshTest {
    @Test
    void openApothicArsAndSophisticatedScreensRefilterAfterALanguageChange() {
        EnchLibraryScreen library = new EnchLibraryScreen(List.of("enchantment.minecraft.sharpness"));
        assertRefilters(library, () -> library.search("锋利"), () -> library.shown);
        GuiSpellBook book = new GuiSpellBook(List.of("item.minecraft.stone"));
        assertRefilters(book, () -> book.onSearchChanged("石头"), () -> book.shown);
        StorageScreenBase storage = new StorageScreenBase(List.of(new ItemStack(Items.STONE)));
        assertRefilters(storage, () -> storage.type("石头"), () -> storage.shown);
    }

    /**
     * The search runs once; the same screen's shown list must grow from 0 to 1 only because the
     * language switched.
     */
    private static void assertRefilters(Screen screen, Runnable search, Supplier<List<?>> shown) {
        ModernClient.use("en_us");
        ModernClient.get().minecraft().setScreen(screen);
        search.run();
        assertEquals(0, shown.get().size());
        // The game language becomes zh_cn, so each item's own name now contains the search term.
        ModernClient.use("zh_cn");
        assertEquals(1, shown.get().size());
    }
}
