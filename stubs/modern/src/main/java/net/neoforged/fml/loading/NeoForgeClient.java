// Stand-in for the NeoForge 1.21.1 client's start (FML finding and constructing the mods, client config loading,
// reload-listener registration, the first resource reload) and for the player's actions at the running client.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableCommentedConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.GameClient;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class NeoForgeClient extends GameClient {
    private static final String MOD = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER = Type.getDescriptor(EventBusSubscriber.class);
    private static final String JEI_PLUGIN = Type.getDescriptor(JeiPlugin.class);
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private final AtomicInteger configReloads = new AtomicInteger();
    private final List<IModPlugin> jeiPlugins = new ArrayList<>();

    private NeoForgeClient(Path gameDirectory, String language) {
        super(new Minecraft(), gameDirectory, language);
    }

    /**
     * Finds the mods as FML does (each META-INF/neoforge.mods.toml on the classpath names its mods; the
     * classes beside it carrying @Mod and @EventBusSubscriber are read without loading them), then
     * registers the subscribers, constructs the client-side mods, loads their CLIENT configs, collects
     * their reload listeners and runs the first resource reload. ModList also lists the installed mods. With "jei"
     * installed, JEI then starts with the @JeiPlugin classes of the mod files; with "emi", EMI reloads; both again
     * after each later reload.
     */
    public static NeoForgeClient start(Path gameDirectory, String language, Collection<String> installedMods) throws IOException {
        NeoForgeClient client = new NeoForgeClient(gameDirectory, language);
        Map<String, List<String>> annotated = new LinkedHashMap<>();
        Set<String> loaded = new TreeSet<>(List.of("minecraft", "neoforge"));
        loaded.addAll(installedMods);
        for (URL descriptor : Collections.list(loader().getResources("META-INF/neoforge.mods.toml"))) {
            List<String> modIds = readModIds(descriptor);
            loaded.addAll(modIds);
            List<String> classes = annotatedClasses(modFile(descriptor));
            modIds.forEach(modId -> annotated.put(modId, classes));
        }
        // Last, the stand-ins' own classes, where only the installed mods count: their @Mod classes are constructed too.
        URI standIns = URI.create(NeoForgeClient.class.getProtectionDomain().getCodeSource().getLocation().toString());
        for (String name : annotatedClasses(Paths.get(standIns))) {
            try {
                Mod mod = Class.forName(name, false, loader()).getAnnotation(Mod.class);
                if (mod != null && installedMods.contains(mod.value())) annotated.put(mod.value(), List.of(name));
            } catch (ClassNotFoundException exception) {
                throw new IllegalStateException(exception);
            }
        }
        ModList.get().setLoaded(loaded);
        annotated.forEach((modId, classes) -> client.construct(modId, classes));
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, client.configDirectory);
        for (ModContainer container : client.mods.values()) {
            container.getEventBus().post(new RegisterClientReloadListenersEvent(client.minecraft.getResourceManager()));
        }
        if (loaded.contains("jei")) client.installJei(client.jeiPlugins);
        client.reloadResources();
        return client;
    }

    @Override
    protected boolean installed(String modId) {
        return ModList.get().isLoaded(modId);
    }

    /** Lets the client run its queued tasks for the time given. */
    @Override
    public void passTime(Duration duration) {
        long end = System.nanoTime() + duration.toNanos();
        minecraft.managedBlock(() -> System.nanoTime() > end);
        settle();
    }

    public ModContainer mod(String modId) {
        return mods.get(modId);
    }

    /** Opens the mod's config screen from the mod list. */
    public Screen openConfigScreen(String modId) {
        ModContainer container = mods.get(modId);
        minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(container, minecraft.screen));
        return minecraft.screen;
    }

    /** Edits the mod's client config file as a text editor would, then lets NeoForge notice and reload it. */
    public void editConfig(String modId, String key, Object value) throws IOException {
        Path file = configDirectory.resolve(modId + "-client.toml");
        CommentedConfig config;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            config = TomlFormat.instance().createParser().parse(reader);
        }
        config.set(key, value);
        Path edited = file.resolveSibling(file.getFileName() + ".edit");
        TomlFormat.instance().createWriter().write((UnmodifiableCommentedConfig) config, edited, WritingMode.REPLACE);
        int before = configReloads.get();
        Files.move(edited, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (configReloads.get() == before) {
            if (System.nanoTime() > deadline) throw new IllegalStateException("NeoForge did not reload " + file);
            minecraft.runAllTasks();
            LockSupport.parkNanos(1_000_000L);
        }
        settle();
    }

    private void construct(String modId, List<String> classNames) {
        ModContainer container = new ModContainer(modId);
        container.getEventBus().addListener(EventPriority.LOWEST, false, ModConfigEvent.Reloading.class,
                event -> configReloads.incrementAndGet());
        mods.put(modId, container);
        try {
            for (String name : classNames) {
                Class<?> type = Class.forName(name, true, loader());
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && onClient(subscriber.value())
                        && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                    subscribe(container, subscriber.bus(), type);
                }
            }
            for (String name : classNames) {
                Class<?> type = Class.forName(name, false, loader());
                if (type.isAnnotationPresent(JeiPlugin.class)) {
                    jeiPlugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
                }
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId) && onClient(mod.dist())) {
                    // This takes the first public constructor, whereas FML rejects a @Mod class
                    // that does not have exactly one.
                    Constructor<?> constructor = type.getConstructors()[0];
                    // Each parameter gets the mod bus if it is IEventBus, Dist.CLIENT if it is
                    // Dist, and the container for any other type, with no check. FML accepts only
                    // its known parameter types and fails on any other.
                    constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                            .map(parameter -> parameter == IEventBus.class ? container.getEventBus()
                                    : parameter == Dist.class ? Dist.CLIENT : container)
                            .toArray());
                }
            }
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Could not construct mod " + modId, exception);
        }
    }

    /** Each static @SubscribeEvent method goes to the mod bus for mod-bus events and to the game bus otherwise. */
    @SuppressWarnings("unchecked")
    private static void subscribe(ModContainer container, EventBusSubscriber.Bus bus, Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            if (subscription == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<Event> event = (Class<Event>) method.getParameterTypes()[0];
            boolean modBus = bus == EventBusSubscriber.Bus.MOD
                    || bus == EventBusSubscriber.Bus.AUTOMATIC && IModBusEvent.class.isAssignableFrom(event);
            (modBus ? container.getEventBus() : NeoForge.EVENT_BUS).addListener(subscription.priority(),
                    subscription.receiveCanceled(), event, value -> invoke(method, value));
        }
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception.getCause());
        }
    }

    private static boolean onClient(Dist[] dists) {
        return Arrays.asList(dists).contains(Dist.CLIENT);
    }

    private static List<String> readModIds(URL descriptor) throws IOException {
        try (Reader reader = new InputStreamReader(descriptor.openStream(), StandardCharsets.UTF_8)) {
            List<CommentedConfig> entries = TomlFormat.instance().createParser().parse(reader).get("mods");
            return entries.stream().map(entry -> entry.<String>get("modId")).toList();
        }
    }

    /** The classes of the mod file (a jar or a folder) that carry @Mod, @EventBusSubscriber or @JeiPlugin. */
    private static List<String> annotatedClasses(Path modFile) throws IOException {
        List<String> classes = new ArrayList<>();
        for (InputStream stream : classFiles(modFile)) {
            try (stream) {
                ClassNode node = new ClassNode();
                new ClassReader(stream).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                List<AnnotationNode> annotations = node.visibleAnnotations == null ? List.of() : node.visibleAnnotations;
                if (annotations.stream().anyMatch(annotation -> List.of(MOD, SUBSCRIBER, JEI_PLUGIN).contains(annotation.desc))) {
                    classes.add(node.name.replace('/', '.'));
                }
            }
        }
        return classes;
    }

    /** The jar or folder that holds the descriptor. */
    private static Path modFile(URL descriptor) throws IOException {
        return "jar".equals(descriptor.getProtocol())
                ? Paths.get(URI.create(((JarURLConnection) descriptor.openConnection()).getJarFileURL().toString()))
                : Paths.get(URI.create(descriptor.toString())).getParent().getParent();
    }

    private static List<InputStream> classFiles(Path modFile) throws IOException {
        List<InputStream> streams = new ArrayList<>();
        if (Files.isRegularFile(modFile)) {
            var jar = new JarFile(modFile.toFile());
            for (var entry : Collections.list(jar.entries())) {
                if (entry.getName().endsWith(".class")) streams.add(jar.getInputStream(entry));
            }
            return streams;
        }
        try (Stream<Path> files = Files.walk(modFile)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                streams.add(Files.newInputStream(file));
            }
        }
        return streams;
    }

    private static ClassLoader loader() {
        return Thread.currentThread().getContextClassLoader();
    }

    /** java net.neoforged.fml.loading.NeoForgeClient [--gameDir DIR] [--lang CODE] [--mod ID]... ACTION... */
    public static void main(String[] args) throws Exception {
        Options options = Options.parse(args);
        NeoForgeClient client = start(options.gameDirectory(), options.language(), options.mods());
        System.out.println("Started " + client.mods.keySet() + " in " + options.language());
        client.perform(options.actions());
        System.exit(0);
    }

    /** The NeoForge actions: config (open the mod's config screen) | set KEY=VALUE (edit its config file). */
    @Override
    protected int perform(String action, List<String> actions, int index) throws Exception {
        switch (action) {
            case "config" -> {
                Screen screen = openConfigScreen("polyglottooltip");
                System.out.println("> config screen: " + screen.getTitle().getString());
                for (AbstractWidget widget : screen.children()) {
                    System.out.println("  " + widget.getMessage().getString() + "  (" + widget.getTooltip().message().getString() + ")");
                }
            }
            case "set" -> {
                String[] parts = actions.get(index++).split("=", 2);
                Object value = parts[1].equals("true") || parts[1].equals("false") ? Boolean.valueOf(parts[1])
                        : parts[0].equals("displayLanguage") ? List.of(parts[1].split(",")) : parts[1];
                editConfig("polyglottooltip", parts[0], value);
                System.out.println("> edited config: " + parts[0] + " = " + value);
            }
            default -> super.perform(action, actions, index);
        }
        return index;
    }
}
