// Stand-in for Fabric Loader's client start (Knot finding the mods by their fabric.mod.json, the client entrypoints,
// Fabric API's reload listeners in the first resource reload, the client ticks, JEI's jei_mod_plugin entrypoints) and for
// the player's actions.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.locks.LockSupport;

import mezz.jei.api.IModPlugin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.impl.resource.loader.ResourceManagerHelperImpl;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.client.main.GameClient;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class KnotClient extends GameClient implements FabricLoader {
    private static final long TICK_NANOS = 50_000_000L;
    private static KnotClient loader;
    private final Set<String> mods = new TreeSet<>(List.of("java", "minecraft", "fabricloader", "fabric-api"));
    private final List<JsonObject> descriptors = new ArrayList<>();

    private KnotClient(Path gameDirectory, String language) {
        super(new class_310(), gameDirectory, language);
    }

    public static KnotClient loader() {
        return loader;
    }

    /**
     * Reads each fabric.mod.json on the classpath, calls the "client" entrypoints, adds the reload listeners the mods
     * registered for client resources to the game's resource manager, runs the first resource reload and the first
     * tick. The installed mods are listed as loaded too; with "jei" among them, JEI starts after each resource reload
     * and hands its runtime to the "jei_mod_plugin" entrypoints; with "emi", EMI reloads after each resource reload.
     */
    public static KnotClient start(Path gameDirectory, String language, Collection<String> installedMods) throws IOException {
        KnotClient client = new KnotClient(gameDirectory, language);
        loader = client;
        client.mods.addAll(installedMods);
        for (URL descriptor : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(descriptor.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                client.descriptors.add(mod);
                client.mods.add(mod.get("id").getAsString());
            }
        }
        client.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        ResourceManagerHelperImpl.get(class_3264.field_14188).listeners().forEach(client.minecraft.getResourceManager()::registerReloadListener);
        if (client.isModLoaded("jei")) client.installJei(client.getEntrypoints("jei_mod_plugin", IModPlugin.class));
        client.reloadResources();
        client.tick();
        return client;
    }

    @Override
    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    @Override
    protected boolean installed(String modId) {
        return isModLoaded(modId);
    }

    @Override
    public Path getConfigDir() {
        return configDirectory;
    }

    /** A new instance of each class the mods name under the entrypoint key. */
    @Override
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : descriptors) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : all != null && all.has(key) ? all.getAsJsonArray(key).asList() : List.<JsonElement>of()) {
                try {
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                } catch (ReflectiveOperationException exception) {
                    throw new IllegalStateException("Could not create entrypoint " + name, exception);
                }
            }
        }
        return entrypoints;
    }

    /** Stacks of this world are class_1799s, whose tooltip lines end in what the ItemTooltipCallback listeners add. */
    @Override
    protected ItemStack newStack(Item item) {
        return new class_1799(item);
    }

    /** One client tick: the end-of-tick listeners, then the work they started. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick((class_310) minecraft);
        settle();
    }

    /** Lets the time pass at 20 ticks a second; the last tick starts once it has passed. */
    @Override
    public void passTime(Duration duration) {
        long end = System.nanoTime() + duration.toNanos();
        for (boolean more = true; more; ) {
            LockSupport.parkNanos(TICK_NANOS);
            more = System.nanoTime() < end;
            tick();
        }
    }

    /** Sets a key of a properties file in the config directory, as the player's text editor would. */
    public void editConfig(String fileName, String key, String value) throws IOException {
        Path file = configDirectory.resolve(fileName);
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        properties.setProperty(key, value);
        try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
            properties.store(writer, null);
        }
    }

    /** java net.fabricmc.loader.impl.launch.knot.KnotClient [--gameDir DIR] [--lang CODE] [--mod ID]... ACTION... */
    public static void main(String[] args) throws Exception {
        Options options = Options.parse(args);
        KnotClient client = start(options.gameDirectory(), options.language(), options.mods());
        System.out.println("Started " + client.mods + " in " + options.language());
        client.perform(options.actions());
        System.exit(0);
    }

    /** The Fabric action: set KEY=VALUE (edit config/polyglottooltip.properties, then let a second and a tick pass). */
    @Override
    protected int perform(String action, List<String> actions, int index) throws Exception {
        if (!action.equals("set")) return super.perform(action, actions, index);
        String[] parts = actions.get(index).split("=", 2);
        editConfig("polyglottooltip.properties", parts[0], parts[1]);
        System.out.println("> edited config: " + parts[0] + " = " + parts[1]);
        passTime(Duration.ofSeconds(1));
        return index + 1;
    }
}
