/*
 * Checks that the ExtendedAE pattern terminal and AE2's pattern access screen both match an
 * encoded processing pattern by a secondary-language name, here the sword's zh_cn name. One client
 * is started for the whole class in a temporary game folder whose config file already selects
 * zh_cn, while the game language stays en_us. The second test rewrites the displayLanguage setting
 * in that file and lets client time pass before each check, so the already open screen must
 * refilter on its own.
 */
package com.talrivio.polyglottooltip.integration.ae2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.GenericStack;
import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;

import com.github.glodblock.extendedae.client.gui.GuiExPatternTerminal;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Fabric pattern terminals, on the Fabric stand-in with zh_cn configured. */
class FabricAe2PatternSearchTest {
    /**
     * Shared encoded pattern built from an enchanted book stack and a GenericStack of a diamond
     * sword; both tests search it for the sword's zh_cn name.
     */
    private static final class_1799 PATTERN = PatternDetailsHelper.encodeProcessingPattern(new class_1799(Items.ENCHANTED_BOOK),
            new GenericStack(AEItemKey.of(new ItemStack(Items.DIAMOND_SWORD))));
    /**
     * Set once in start and reused by every test, so config edits made by one test stay in force
     * for the next.
     */
    private static KnotClient client;

    @BeforeAll
    static void start() throws IOException {
        Path game = Files.createTempDirectory("fabric");
        // The properties file is written before KnotClient.start, so zh_cn is already the display
        // language when the client reads its config.
        Files.writeString(Files.createDirectories(game.resolve("config")).resolve("polyglottooltip.properties"), "displayLanguage=zh_cn\n");
        client = KnotClient.start(game, "en_us", List.of());
        ((class_310) client.minecraft()).field_1687 = new class_638();
    }

    @Test
    void extendedAePatternTerminalMatchesOutputsBySecondaryNames() {
        assertTrue(new GuiExPatternTerminal(new class_638()).matches(PATTERN, "钻石剑"));
    }

    @Test
    void patternAccessTerminalMatchesOutputsBySecondaryNamesAndRefreshesOnALanguageChange() throws IOException {
        PatternAccessTermScreen screen = new PatternAccessTermScreen(List.of(PATTERN));
        client.minecraft().setScreen(screen);
        displayLanguages("en_us");
        screen.setSearchText("钻石剑");
        // With only en_us displayed, the Chinese query matches nothing; the next step shows the
        // screen refiltering without the search text being set again.
        assertEquals(List.of(), screen.shown);
        displayLanguages("zh_cn");
        assertEquals(List.of(PATTERN), screen.shown);
    }

    private static void displayLanguages(String languages) throws IOException {
        client.editConfig("polyglottooltip.properties", "displayLanguage", languages);
        // Lets 1050 ms of client time pass after each edit; the assertions that follow rely on the
        // changed file being in effect by then.
        client.passTime(Duration.ofMillis(1050));
    }
}
