package com.talrivio.polyglottooltip.legacy.integration.jei;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;


import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.ClassInfo;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;
import standin.forge.ForgeClient;

/** The JEI tests' game: JEI installed (the -Dfml.loadedMods of their runs), zh_cn as the display language. */
abstract class InstalledJei {
    @TempDir
    static File game;
    static ForgeClient client;

    @BeforeAll
    static void start() throws IOException {
        client = ModsClient.start(game);
    }

    /** The jei config's mixins that Mixin applied, once the audit has loaded every target of the selected ones. */
    static List<String> appliedMixins() throws IOException {
        MixinEnvironment.getCurrentEnvironment().audit();
        try (Reader json = new InputStreamReader(InstalledJei.class.getResourceAsStream("/polyglottooltip.jei.mixins.json"),
                StandardCharsets.UTF_8)) {
            JsonObject config = JsonParser.parseReader(json).getAsJsonObject();
            return config.getAsJsonArray("client").asList().stream().map(JsonElement::getAsString)
                    .filter(mixin -> !ClassInfo.forName(config.get("package").getAsString() + "." + mixin)
                            .getAppliedMixins().isEmpty())
                    .collect(Collectors.toList());
        }
    }
}
