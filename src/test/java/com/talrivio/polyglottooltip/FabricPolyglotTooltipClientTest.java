/*
 * Starts the mod once through KnotClient in a temporary game directory whose config file asks for
 * zh_cn, then checks hovering, config-file polling and broken-file handling against that one
 * shared client. All three tests share the client, the config file path and the captured stderr.
 * Only the entrypoint test is pinned with @Order(1), so it runs first and still sees the zh_cn
 * file that start() wrote. The other two carry no order value, so they run after it and edit that
 * same file.
 */
package com.talrivio.polyglottooltip;

import static com.talrivio.polyglottooltip.ModernClient.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivio.polyglottooltip.integration.jei.PolyglotJeiRuntimePlugin;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import mezz.jei.api.IModPlugin;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_1799;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The mod started on the Fabric stand-in, in a JVM of its own (see modern/pom.xml), with zh_cn configured. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FabricPolyglotTooltipClientTest {
    /**
     * Collects everything written to stderr from start() on, so the broken-file test can count
     * only the messages written after a recorded buffer size.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static KnotClient client;
    private static Path file;

    @BeforeAll
    static void start() throws IOException {
        // Redirected before the client starts so its logging lands in LOG too; autoflush keeps
        // LOG.size() current at each check.
        System.setErr(new PrintStream(LOG, true));
        System.setProperty("log4j2.simplelogLevel", "WARN");
        Path game = Files.createTempDirectory("fabric");
        file = Files.createDirectories(game.resolve("config")).resolve("polyglottooltip.properties");
        // Written before start so the first load reads zh_cn, which gives the Stone/石头 pair the
        // first test expects.
        Files.writeString(file, "displayLanguage=zh_cn\n");
        client = KnotClient.start(game, "en_us", List.of());
    }

    @Test
    @Order(1)
    void theClientEntrypointLoadsTheLanguagesThroughItsReloadListenerAndHoveredItemsShowThem() {
        // The game language en_us supplies the title and zh_cn the second line; the JEI entrypoint
        // must resolve to the mod's runtime plugin.
        assertEquals(List.of("Stone", "石头"), lines(client.hover(new class_1799(Items.STONE))));
        assertInstanceOf(PolyglotJeiRuntimePlugin.class, client.getEntrypoints("jei_mod_plugin", IModPlugin.class).get(0));
    }

    @Test
    void anEditedFileAppliesAfterTheNextPollWithItsReloadImpact() throws IOException {
        ItemStack stone = new class_1799(Items.STONE);
        // edit advances one second of client time so the file poll applies the change; ja_jp
        // replaces zh_cn, so the second line becomes 石.
        edit("displayLanguage", "ja_jp");
        assertEquals(List.of("Stone", "石"), lines(client.hover(stone)));

        // Kept to prove later that a setting that leaves the languages alone returns this very
        // list object, not a rebuilt equal one.
        List<String> names = LanguageCache.getInstance().resolveDisplayNamesForAll(stone);
        assertTrue(ChineseScriptSearchMatcher.containsMatch("石頭", "石头"));
        edit("enableChineseScriptMatching", "false");
        // 石头 was already looked up with matching on, and its cached variants include 石頭, so this
        // passes only if turning the flag off also clears the matcher's variant cache.
        assertFalse(ChineseScriptSearchMatcher.containsMatch("石頭", "石头"));
        edit("alwaysShow", "true");
        assertTrue(Config.ALWAYS_SHOW.get());
        // alwaysShow does not change any language, so the resolved names are the same cached
        // object as before.
        assertSame(names, LanguageCache.getInstance().resolveDisplayNamesForAll(stone));
    }

    @Test
    void aBrokenFileKeepsTheSettingsAndIsLoggedOnceAndAMissingOneGetsTheDefaults() throws IOException {
        List<? extends String> languages = Config.DISPLAY_LANGUAGE.get();
        Files.writeString(file, "displayLanguage=\\uZZZZ\n");
        int logged = LOG.size();
        // Loaded twice, yet the count below allows one log message; the display languages from
        // before stay in effect.
        assertFalse(Config.load(file).successful());
        assertFalse(Config.load(file).successful());
        assertEquals(languages, Config.DISPLAY_LANGUAGE.get());
        // Split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences; one message gives two pieces, hence 1.
        assertEquals(1, LOG.toString().substring(logged).split("Unable to read Fabric configuration", -1).length - 1);

        // With the file gone, the next poll writes a default file and applies en_us, so the hover
        // shows only the title.
        Files.delete(file);
        client.passTime(Duration.ofSeconds(1));
        assertTrue(Files.readString(file).contains("displayLanguage=en_us"));
        assertEquals(List.of("en_us"), Config.DISPLAY_LANGUAGE.get());
        assertEquals(List.of("Stone"), lines(client.hover(new class_1799(Items.STONE))));
    }

    /**
     * Writes one key to the file, then advances time by one second so the client's poll applies
     * it.
     */
    private static void edit(String key, String value) throws IOException {
        client.editConfig("polyglottooltip.properties", key, value);
        client.passTime(Duration.ofSeconds(1));
    }
}
