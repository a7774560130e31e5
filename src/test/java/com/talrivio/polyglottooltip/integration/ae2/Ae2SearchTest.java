/*
 * Checks AE2 terminal search on the shared client with zh_cn as a display language. Plain terms
 * and #-tooltip terms match secondary names, and the tooltip search takes in mod names only when
 * AE2's setting says so. Cached results go stale when languages or script matching change, regex
 * predicates see secondary names, and the interface terminal finds providers by name and by
 * pattern output. Each test starts from use("en_us", "zh_cn"), and a test that changes a shared
 * setting puts it back at its end.
 */
package com.talrivio.polyglottooltip.integration.ae2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.GenericStack;
import appeng.client.gui.me.interfaceterminal.InterfaceRecord;
import appeng.client.gui.me.interfaceterminal.InterfaceTerminalScreen;
import appeng.client.gui.me.search.RepoSearch;
import appeng.client.gui.me.search.SearchPredicates;
import appeng.core.AEConfig;
import appeng.menu.me.common.GridInventoryEntry;

import com.talrivio.polyglottooltip.ModernClient;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.NeoForgeClient;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Ae2SearchTest {
    private static final GridInventoryEntry STONE = new GridInventoryEntry(1, AEItemKey.of(new ItemStack(Items.STONE)));
    private static final GridInventoryEntry SWORD = new GridInventoryEntry(2, AEItemKey.of(new ItemStack(Items.DIAMOND_SWORD)));

    @BeforeEach
    void showSimplifiedChinese() {
        ModernClient.use("en_us", "zh_cn");
    }

    @Test
    void terminalSearchMatchesPlainAndTooltipTermsBySecondaryNames() {
        RepoSearch search = new RepoSearch();
        // A plain term searches names, so 石头 finds stone through its zh_cn name and not the sword.
        search.setSearchString("石头");
        assertTrue(search.matches(STONE));
        assertFalse(search.matches(SWORD));
        // A leading # searches tooltips: 钻石 is part of the sword's Chinese name, not stone's.
        search.setSearchString("#钻石");
        assertTrue(search.matches(SWORD));
        assertFalse(search.matches(STONE));
    }

    @Test
    void theTooltipSearchTakesInTheModNameWhenAe2SearchesModNames() {
        RepoSearch search = new RepoSearch();
        search.setSearchString("#minecraft");
        assertFalse(search.matches(STONE));
        // A new RepoSearch is built after the setting changes, and the setting is put back because
        // AEConfig is shared by all tests.
        AEConfig.instance().setSearchModNameInTooltips(true);
        search = new RepoSearch();
        search.setSearchString("#minecraft");
        assertTrue(search.matches(STONE));
        AEConfig.instance().setSearchModNameInTooltips(false);
    }

    @Test
    void cachedTerminalResultsAreDroppedWhenTheLanguagesChange() {
        ModernClient.use("en_us");
        RepoSearch search = new RepoSearch();
        search.setSearchString("石头");
        // With no display languages stone has no Chinese name yet; adding zh_cn must clear this
        // same search object's cached no-match.
        assertFalse(search.matches(STONE));
        ModernClient.use("en_us", "zh_cn");
        assertTrue(search.matches(STONE));
    }

    @Test
    void turningScriptMatchingOffDropsTheOpenTerminalsCachedMatches() throws IOException {
        NeoForgeClient client = ModernClient.use("zh_cn");
        // Set through the file so its reload impact applies; the game language is zh_cn, so
        // traditional 石頭 finds stone's 石头 only while matching is on.
        client.editConfig("polyglottooltip", "enableChineseScriptMatching", true);
        RepoSearch search = new RepoSearch();
        search.setSearchString("石頭");
        assertTrue(search.matches(STONE));
        client.editConfig("polyglottooltip", "enableChineseScriptMatching", false);
        // The same RepoSearch must drop its cached match once matching is off; it is turned back
        // on for later tests.
        assertFalse(search.matches(STONE));
        client.editConfig("polyglottooltip", "enableChineseScriptMatching", true);
    }

    @Test
    void regexPredicatesMatchSecondaryNames() {
        // 石. matches the first two characters of 石头, and 钻石 is found in the sword's tooltip.
        assertTrue(SearchPredicates.createNamePredicate(Pattern.compile("石.")).test(STONE));
        assertTrue(SearchPredicates.createTooltipPredicate(Pattern.compile("钻石"), new RepoSearch()).test(SWORD));
    }

    @Test
    void interfaceTerminalFindsProvidersByNameAndPatternOutputsAndRefreshes() {
        // A client level is set on the game instance before the pattern is built and the screen is
        // shown.
        ModernClient.get().minecraft().f_91073_ = new ClientLevel();
        InterfaceRecord provider = new InterfaceRecord(1, 9, 0, Component.translatable("item.minecraft.stone"));
        // The pattern's output is the sword, so 钻石剑 can find a provider whose own name is stone.
        provider.getInventory().add(PatternDetailsHelper.encodeProcessingPattern(new ItemStack(Items.ENCHANTED_BOOK), new GenericStack(SWORD.getWhat())));
        InterfaceTerminalScreen screen = new InterfaceTerminalScreen(List.of(provider));
        ModernClient.use("en_us");
        screen.setSearchText("钻石剑");
        // Under en_us alone there is no Chinese sword name, so nothing shows; adding zh_cn
        // refilters the open screen.
        assertEquals(List.of(), screen.shown);
        ModernClient.use("en_us", "zh_cn");
        assertEquals(List.of(provider), screen.shown);
        // The provider is also found by its own zh_cn name.
        screen.setSearchText("石头");
        assertEquals(List.of(provider), screen.shown);
    }
}
