package com.talrivio.polyglottooltip.legacy.integration;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.forge.ForgeClient;

/** Starts the game for a mod integration's test: the stand-in mods the build names are loaded (and those given
 * installed), zh_cn names shown. */
public final class ModsClient {
    private ModsClient() {
    }

    public static ForgeClient start(File game, String... installedMods) {
        try {
            Path config = Files.createDirectories(game.toPath().resolve("config")).resolve("polyglottooltip.cfg");
            Files.write(config, "general {\n    S:displayLanguage <\n        zh_cn\n     >\n}\n"
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ForgeClient.start(game, installedMods);
    }
}
