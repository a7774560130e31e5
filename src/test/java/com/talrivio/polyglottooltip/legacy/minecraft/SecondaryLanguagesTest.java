/*
 * Checks how the secondary-language dictionaries are loaded and published again after changes,
 * counted by SecondaryLanguages.generation and searchGeneration. One client, started once in a
 * temporary game directory, is shared by every test. The first test drives that client through the
 * config screen, func_110436_a and language switches. The other two call reloadAsync and
 * SecondaryDictionary directly.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static java.util.Collections.singletonMap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.Language;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

/** Loading the dictionaries: on resource reloads, language switches and config changes. */
class SecondaryLanguagesTest {
    @TempDir
    static File game;
    static ForgeClient client;

    @BeforeAll
    static void start() {
        client = ForgeClient.start(game);
    }

    @Test
    void dictionariesFollowReloadsLanguageSwitchesAndTheConfig() {
        // Counting from the current generation keeps the assertions independent of the client
        // start and of any earlier test.
        int generation = SecondaryLanguages.generation();
        // Setting displayLanguage to zh_cn through the config screen is what loads the zh_cn
        // dictionary read on the next line.
        client.configure(client.configScreen("polyglottooltip"), singletonMap("displayLanguage", "zh_cn"));
        assertEquals("石头", SecondaryLanguages.dictionaries().get("zh_cn").get("tile.stone.name"));
        client.minecraft.func_110436_a();
        client.lang("ja_jp");
        // The config change, func_110436_a and the switch to ja_jp together add three generations.
        assertEquals(generation + 3, SecondaryLanguages.generation());
        // Hovering stone gives the ja_jp name first, then the zh_cn name as a second line with a
        // §7 prefix.
        assertEquals(asList("石", "§7石头"), client.hover("stone"));
        int search = SecondaryLanguages.searchGeneration();
        client.minecraft.func_135016_M().func_135045_a(new Language("zh_cn"));
        // After func_135045_a with zh_cn and a tick, the generation and the search generation each
        // rise by one.
        client.tick();
        assertEquals(generation + 4, SecondaryLanguages.generation());
        assertEquals(search + 1, SecondaryLanguages.searchGeneration());
    }

    @Test
    void onlyTheNewestReloadIsPublishedEvenWhenAnOlderOneFinishesLast() {
        List<Runnable> work = new ArrayList<>();
        // The source writes each language code as the value of key k, so the published key set
        // shows which reload won.
        SecondaryDictionary.LangSource source = (code, sink) -> sink.accept("k", code);
        // Each reload queues its loading work in the list instead of running it, while the second
        // executor runs its step at once.
        SecondaryLanguages.reloadAsync(asList("ja_jp"), () -> source, work::add, Runnable::run, () -> { });
        SecondaryLanguages.reloadAsync(asList("ko_kr"), () -> source, work::add, Runnable::run, () -> { });
        // The newer ko_kr reload finishes first and the older ja_jp one last, yet only ko_kr stays
        // published.
        work.get(1).run();
        work.get(0).run();
        assertEquals(singleton("ko_kr"), SecondaryLanguages.dictionaries().keySet());
    }

    @Test
    void aLanguageIsLayeredOverEnglishAndKnowsItsOwnKeys() throws IOException {
        Map<String, Map<String, String>> files = new LinkedHashMap<>();
        for (String code : asList("en_us", "zh_cn")) {
            files.put(code, new LinkedHashMap<>());
        }
        // The comment line and the line without = add no key, which is why zh has a size of two
        // below.
        SecondaryDictionary.parse(new StringReader("# comment\na=A\nb=%d of %1$.2f\nno separator\n"), files.get("en_us")::put);
        SecondaryDictionary.parse(new StringReader("a=甲\n"), files.get("zh_cn")::put);
        // The source looks up whichever code is requested, so loading zh_cn can also read en_us as
        // its fallback layer.
        SecondaryDictionary zh = SecondaryDictionary.load("zh_cn", (code, sink) -> files.get(code).forEach(sink));
        assertEquals("甲", zh.get("a"));
        // b falls back to English with its conversions rewritten: %d becomes %s and %1$.2f becomes
        // %1$s.
        assertEquals("%s of %1$s", zh.get("b"));
        assertTrue(zh.hasOwnKey("a"));
        assertFalse(zh.hasOwnKey("b"));
        assertNull(zh.withoutFallback().get("b"));
        // The size counts keys from both layers, a and b.
        assertEquals(2, zh.size());
    }
}
