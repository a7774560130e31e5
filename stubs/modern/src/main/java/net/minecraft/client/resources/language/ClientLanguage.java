// Stand-in for Minecraft 1.21's ClientLanguage: the lang/<code>.json files of every namespace, merged in order.
package net.minecraft.client.resources.language;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ClientLanguage extends Language {
    private final Map<String, String> storage;

    private ClientLanguage(Map<String, String> storage) {
        this.storage = storage;
    }

    /**
     * defaultRightToLeft is ignored here, unlike Minecraft, which keeps it for bidirectional text.
     */
    public static ClientLanguage loadFrom(ResourceManager resourceManager, List<String> codes, boolean defaultRightToLeft) {
        Map<String, String> storage = new HashMap<>();
        for (String code : codes) {
            for (String namespace : resourceManager.getNamespaces()) {
                for (URL resource : resourceManager.getResourceStack(ResourceLocation.fromNamespaceAndPath(namespace, "lang/" + code + ".json"))) {
                    try (Reader reader = new InputStreamReader(resource.openStream(), StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                            storage.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    } catch (IOException exception) {
                        // Minecraft logs and skips a language file it cannot read, but here any
                        // read failure aborts the whole load.
                        throw new UncheckedIOException(exception);
                    }
                }
            }
        }
        return new ClientLanguage(Map.copyOf(storage));
    }

    @Override
    public String getOrDefault(String key, String fallback) {
        return storage.getOrDefault(key, fallback);
    }
}
