package com.talrivio.polyglottooltip;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.fml.loading.NeoForgeClient;

/** The mod started once on the NeoForge stand-in with JEI, EMI and GTCEu installed, shared by the modern tests. */
public final class ModernClient {
    private static NeoForgeClient client;

    private ModernClient() {
    }

    public static synchronized NeoForgeClient get() {
        if (client == null) {
            try {
                client = NeoForgeClient.start(Files.createTempDirectory("neoforge"), "en_us", List.of("jei", "emi", "gtceu"));
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        return client;
    }

    /** Sets the display languages (other settings to their defaults) and the game language, which reloads resources. */
    public static NeoForgeClient use(String gameLanguage, String... displayLanguages) {
        NeoForgeClient started = get();
        Config.DISPLAY_LANGUAGE.set(List.of(displayLanguages));
        Config.ALWAYS_SHOW.set(false);
        Config.ENABLE_CHINESE_SCRIPT_MATCHING.set(true);
        Config.TOOLTIP_SECONDARY_NAME_FORMAT.set("&7");
        started.switchLanguage(gameLanguage);
        return started;
    }

    public static List<String> lines(List<Component> tooltip) {
        return tooltip.stream().map(Component::getString).toList();
    }

    public static <T extends Item> T register(String id, T item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), item);
    }
}
