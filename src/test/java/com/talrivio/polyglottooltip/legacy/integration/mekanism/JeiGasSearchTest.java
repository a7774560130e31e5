package com.talrivio.polyglottooltip.legacy.integration.mekanism;

import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;

/** L15's JEI part, with JEI 4.x or HEI and Mekanism installed (legacy/pom.xml's jei-4 and hei runs). */
class JeiGasSearchTest {
    @TempDir
    File game;

    @Test
    void jeiSearchFindsAGasFromMekanismsPluginByItsSecondaryNameAfterAReload() {
        ForgeClient client = ModsClient.start(game);
        client.lang("en_us");

        assertEquals(singletonList("Oxygen"), client.jei("氧"));
        assertEquals(singletonList("Oxygen"), client.jei("氧氣"));
    }
}
