/*
 * Exercises the legacy Forge config on one client started in a temporary game folder. It checks
 * the defaults written to polyglottooltip.cfg, validation on reload, the config screen's labels,
 * and what saving each kind of setting does. The three ordered tests share the client and the file
 * and run in the given order. The test without @Order gets JUnit's default order value and so runs
 * after them; it only calls static Settings helpers.
 */
package com.talrivio.polyglottooltip.legacy;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singleton;
import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraftforge.fml.client.config.GuiConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

/** The config file, its screen and live changes, on a fresh game folder. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfigTest {
    @TempDir
    static File game;
    static ForgeClient client;
    static Path file;

    @BeforeAll
    static void start() {
        // Starting the client is expected to write the default config file that the first test
        // reads.
        client = ForgeClient.start(game);
        file = game.toPath().resolve("config/polyglottooltip.cfg");
    }

    /**
     * Opens a fresh config screen, sets one entry and returns the messages reported on saving; an
     * empty list means no restart was asked for.
     */
    private static List<String> configure(String entry, String value) {
        return client.configure(client.configScreen(PolyglotTooltipMod.MOD_ID), singletonMap(entry, value));
    }

    @Test
    @Order(1)
    void defaultsAreWrittenAndReadValuesAreValidated() throws IOException {
        String written = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        for (String line : asList("S:displayLanguage <\n        en_us\n     >", "B:alwaysShow=false",
                "B:enableChineseScriptMatching=true", "S:tooltipSecondaryNameFormat=&7", "S:hudSecondaryNameFormat=&7",
                "I:nameProgressX=8", "B:names-potion=true", "B:generic-composite=true")) {
            assertTrue(written.contains(line), line);
        }
        // Replaces the default en_us entry with five raw codes: ZH_CN and zh_cn collapse to one
        // entry, and x and the hyphenated ja-jp are dropped, leaving [zh_cn, ja_jp].
        Files.write(file, written.replace("        en_us\n", "        ZH_CN\n        zh_cn\n        x\n        ja-jp\n        ja_jp\n")
                .getBytes(StandardCharsets.UTF_8));
        // The file was changed outside the game, so the reload command is what makes the client
        // read it again.
        client.chat("/polyglot reload");
        assertEquals(asList("zh_cn", "ja_jp"), Config.settings().displayLanguages());
        // The dictionaries keep the same order as the settings list.
        assertEquals(asList("zh_cn", "ja_jp"), new ArrayList<>(SecondaryLanguages.dictionaries().keySet()));
    }

    @Test
    @Order(2)
    void theConfigScreenListsTheSettingsWithTheirLabels() {
        GuiConfig screen = client.configScreen(PolyglotTooltipMod.MOD_ID);
        assertEquals("Polyglot Tooltip", screen.title);
        // Each flattened entry is cut at its first colon, keeping only the label; integration
        // entries are indented by two spaces under the Integrations heading.
        assertEquals(asList("Display languages", "Also show the game's language", "Match simplified and traditional Chinese",
                "Tooltip name format", "HUD name format", "Integrations >", "  Potion names", "  Banner names",
                "  Names from bare keys", "  Names from formatted keys", "  Names composed around a known name"),
                ForgeClient.entries(screen.configElements, "").stream().map(entry -> entry.split(":")[0])
                        .collect(Collectors.toList()));
    }

    @Test
    @Order(3)
    void savingAppliesLanguagesAndMatchingLiveAndAsksForARestartForIntegrations() {
        // The generation counters show what a save rebuilt: a language change adds one to
        // generation, while toggling script matching adds one to searchGeneration only.
        int generation = SecondaryLanguages.generation();
        assertEquals(emptyList(), configure("displayLanguage", "ja_jp"));
        assertEquals(singleton("ja_jp"), SecondaryLanguages.dictionaries().keySet());
        assertEquals(generation + 1, SecondaryLanguages.generation());
        int search = SecondaryLanguages.searchGeneration();
        configure("enableChineseScriptMatching", "false");
        assertEquals(search + 1, SecondaryLanguages.searchGeneration());
        assertEquals(generation + 1, SecondaryLanguages.generation());
        // Integration toggles are not applied live; saving one returns a single restart message
        // naming the changed key.
        assertEquals(singletonList("Restart the game to apply these integration changes: names-banner"),
                configure("integrations/names-banner", "false"));
    }

    @Test
    void languageCodesAreTrimmedLowerCasedDeduplicatedAndCapped() {
        List<String> codes = new ArrayList<>(asList(" EN_US ", "en_us", null, "e", "zh-cn"));
        // Forty extra codes push the list past MAX_LANGUAGES, so the result has exactly that many.
        for (int i = 0; i < 40; i++) {
            codes.add("l" + i);
        }
        List<String> kept = Settings.normalizeLanguages(codes);
        assertEquals(Settings.MAX_LANGUAGES, kept.size());
        // Trimming and lower-casing turn " EN_US " into en_us, which takes the duplicate's slot;
        // null, the one-letter e and the hyphenated zh-cn are left out, so l0 comes second.
        assertEquals(asList("en_us", "l0"), kept.subList(0, 2));
        assertEquals(Collections.emptyList(), Settings.normalizeLanguages(null));
        // Only & followed by a known code becomes §, with the letter lower-cased: &7 gives §7 and
        // &L gives §l, while &x and the trailing & stay as written.
        assertEquals("§7§lName&x&", Settings.formattingCodes("&7&LName&x&"));
    }
}
