/*
 * Covers JEC working alongside JEI: a JEC config change must reach its matcher and refresh JEI's
 * list, and JEC's storages must take the place of JEI's suffix tree. The first test turns on fuzzy
 * zh/z matching and restores it in a finally block, because JechConfig is static. The search
 * helper fills a storage with two names and collects its hits; results runs any getSearchResults
 * method through the Search shape and records each batch.
 */
package com.talrivio.polyglottooltip.integration.jec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivio.polyglottooltip.ModernClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.towdium.jecharacters.JechConfig;
import me.towdium.jecharacters.utils.FakeTree;
import me.towdium.jecharacters.utils.Match;
import mezz.jei.api.IModPlugin;
import mezz.jei.core.search.ISearchStorage;
import mezz.jei.core.search.PrefixInfo;
import mezz.jei.core.search.suffixtree.GeneralizedSuffixTree;
import mezz.jei.library.load.PluginLoader;
import net.neoforged.fml.loading.NeoForgeClient;
import org.junit.jupiter.api.Test;

/** JEC with JEI (M7): its config change reaches PinIn and JEI's list; legacy JEC's search storages. */
class JecTest {
    @Test
    void aJecConfigChangeDropsTheAcceleratorCacheAndRefreshesJeisList() throws Exception {
        NeoForgeClient client = ModernClient.get();
        // With only zh_cn displayed and fuzzy matching off, the pinyin query zhuanshi finds
        // nothing in JEI.
        client.editConfig("polyglottooltip", "displayLanguage", List.of("zh_cn"));
        assertEquals(List.of(), client.searchJei("zhuanshi"));
        // Both contains checks run on this one worker thread, so the second check sees whatever
        // the first left on that thread; it passing shows that onConfigChange reached it.
        ExecutorService searchThread = Executors.newSingleThreadExecutor();
        assertFalse(searchThread.submit(() -> Match.contains("钻石剑", "zhuan")).get());

        // Fuzzy zh to z lets zhuan match the name that plain matching missed; onConfigChange is
        // called after the field is written so the matcher takes the new value.
        JechConfig.enableFuzzyZh2z = true;
        Match.onConfigChange();
        try {
            assertTrue(searchThread.submit(() -> Match.contains("钻石剑", "zhuan")).get());
            assertEquals(List.of("Diamond Sword"), client.jeiList());
        } finally {
            searchThread.shutdown();
            JechConfig.enableFuzzyZh2z = false;
            Match.onConfigChange();
        }
    }

    @Test
    void legacyJecReplacesJeisSuffixTreeAndIndexesScriptVariants() {
        ModernClient.get();
        // The '\0' and '#' storages are JEC's: one finds the sword by the traditional-script form
        // and the other by pinyin, and neither returns stone.
        assertEquals(List.of("sword"), search(new PrefixInfo('\0').createStorage(), "鑽石"));
        assertEquals(List.of("sword"), search(new PrefixInfo('#').createStorage(), "zuanshi"));
        // The '@' prefix keeps JEI's own GeneralizedSuffixTree.
        assertInstanceOf(GeneralizedSuffixTree.class, new PrefixInfo('@').createStorage());

        // With no plugins, the factory's default storage still matches across scripts: the
        // simplified name is stored and the traditional query finds it.
        mezz.jei.api.search.ISearchStorage<Object> fallback = PluginLoader.createSearchStorageFactory(List.of()).createStorage();
        fallback.put("钻石剑", "sword");
        // results records each callback batch as its own list, so a single batch holding sword is
        // expected.
        assertEquals(List.of(List.of("sword")), results(fallback::getSearchResults, "鑽石劍"));
    }

    @Test
    void jecsFakeTreeServesAsJeisSearchStorage() {
        // Given JecLegacySearchStoragePlugin, the factory returns JEC's FakeTree, and the partial
        // pinyin query zuan finds the stored entry.
        List<IModPlugin> plugins = List.of(new JecLegacySearchStoragePlugin());
        mezz.jei.api.search.ISearchStorage<Object> storage = PluginLoader.createSearchStorageFactory(plugins).createStorage();
        assertInstanceOf(FakeTree.class, storage);
        storage.put("钻石剑", "sword");
        assertEquals(List.of(List.of("sword")), results(storage::getSearchResults, "zuan"));
    }

    /**
     * Puts the same two entries into every storage it is given, so each query also checks that
     * stone is left out.
     */
    private static List<Object> search(ISearchStorage<Object> storage, String word) {
        storage.put("钻石剑", "sword");
        storage.put("石头", "stone");
        List<Object> found = new ArrayList<>();
        storage.getSearchResults(word, found::addAll);
        return found;
    }

    private static List<List<Object>> results(Search search, String word) {
        List<List<Object>> results = new ArrayList<>();
        // List.copyOf snapshots each batch as it arrives, so later changes to that collection
        // cannot alter what was recorded.
        search.run(word, found -> results.add(List.copyOf(found)));
        return results;
    }

    /**
     * Common shape of the two getSearchResults methods, so results accepts a method reference to
     * either storage interface.
     */
    private interface Search {
        void run(String word, java.util.function.Consumer<Collection<Object>> consumer);
    }
}
