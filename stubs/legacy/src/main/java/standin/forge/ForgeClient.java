// The Forge 1.12.2 client's part in starting a mod (not a stand-in for one class): finds the @Mod classes, runs their
// lifecycle on the Minecraft stand-in and performs the player's actions.
package standin.forge;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IModIngredientRegistration;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.gui.ingredients.IngredientListElement;
import mezz.jei.plugins.vanilla.ingredients.fluid.FluidStackRenderer;
import mezz.jei.plugins.vanilla.ingredients.item.ItemStackRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.Language;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/**
 * One game session: {@link #start} loads the mods, then the methods are the player's actions. Every class
 * path root that holds an {@code mcmod.info} is a mod file, and its classes annotated {@code @Mod} are its mods.
 * The ids passed to {@code start} (and in {@code -Dfml.loadedMods}) are stand-in mods installed: they count as loaded,
 * and those with an {@code @Mod} class among the stand-ins are constructed and run as well.
 */
public final class ForgeClient {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String JEI_PLUGIN = "Lmezz/jei/api/JEIPlugin;";
    private static final String PARALLELISM = "java.util.concurrent.ForkJoinPool.common.parallelism";

    static {
        // With one worker, CompletableFuture's async stages leave the common pool, and settle() could not wait for them.
        System.getProperties().putIfAbsent(PARALLELISM, "2");
        // The game ships a log4j implementation; here log4j's own simple logger prints warnings to stderr.
        System.getProperties().putIfAbsent("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.getProperties().putIfAbsent("log4j2.simplelogLevel", "WARN");
    }

    public final Minecraft minecraft;
    public final EntityPlayerSP player;
    /** The constructed mods by mod id. */
    public final Map<String, Object> mods = new LinkedHashMap<>();
    /** JEI's (or HEI's) ingredient filter when the mod "jei" is loaded, else null; built again on each resource reload. */
    public volatile Object ingredientFilter;

    private ForgeClient(File gameDir, String... loadedMods) throws IOException, ReflectiveOperationException {
        Collections.addAll(Loader.MODS, "minecraft", "forge", "mixinbooter");
        Collections.addAll(Loader.MODS, loadedMods);
        minecraft = new Minecraft();
        minecraft.func_110436_a();
        List<String> jeiPlugins = new ArrayList<>();
        for (Map.Entry<String, String> mod : findMods(new ArrayList<>(Loader.MODS), jeiPlugins).entrySet()) {
            Loader.MODS.add(mod.getKey());
            mods.put(mod.getKey(), Class.forName(mod.getValue()).getConstructor().newInstance());
        }
        File config = new File(gameDir, "config");
        for (Map.Entry<String, Object> mod : mods.entrySet()) {
            lifecycle(mod.getValue(), new FMLPreInitializationEvent(config, mod.getKey()));
        }
        for (Object mod : mods.values()) {
            lifecycle(mod, new FMLInitializationEvent());
        }
        minecraft.func_110436_a();
        player = new EntityPlayerSP();
        minecraft.field_71439_g = player;
        if (Loader.isModLoaded("jei")) {
            List<IModPlugin> plugins = new ArrayList<>();
            for (String plugin : jeiPlugins) {
                plugins.add((IModPlugin) Class.forName(plugin).getConstructor().newInstance());
            }
            ((IReloadableResourceManager) minecraft.func_110442_L())
                    .func_110542_a(manager -> ingredientFilter = jeiIngredientFilter(plugins));
        }
    }

    /**
     * JEI's ingredient filter over every item and fluid and the ingredients the JEI plugins register: JEI 4.x's or
     * HEI's, whichever is on the class path.
     */
    private static Object jeiIngredientFilter(List<IModPlugin> plugins) {
        NonNullList<IIngredientListElement> ingredients = NonNullList.func_191196_a();
        for (Item item : Item.REGISTRY.values()) {
            ItemStack stack = new ItemStack(item);
            if (!stack.func_190926_b()) {
                ingredients.add(new IngredientListElement<>(stack, ItemStack::func_82833_r, new ItemStackRenderer()));
            }
        }
        for (Fluid fluid : FluidRegistry.getRegisteredFluids().values()) {
            ingredients.add(new IngredientListElement<>(new FluidStack(fluid, Fluid.BUCKET_VOLUME),
                    FluidStack::getLocalizedName, new FluidStackRenderer()));
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerIngredients(new IModIngredientRegistration() {
                @Override
                public <V> void register(IIngredientType<V> type, Collection<V> all, IIngredientHelper<V> helper,
                        IIngredientRenderer<V> renderer) {
                    for (V ingredient : all) {
                        ingredients.add(new IngredientListElement<>(ingredient, helper, renderer));
                    }
                }
            });
        }
        try {
            return Class.forName("mezz.jei.ingredients.IngredientFilter").getConstructor(NonNullList.class)
                    .newInstance(ingredients);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("JEI's ingredient filter", e);
        }
    }

    /** Types the text into JEI's search box and returns the names of the ingredients it shows. */
    public List<String> jei(String filterText) {
        if (ingredientFilter == null) {
            throw new IllegalStateException("JEI is not installed: run with -Dfml.loadedMods=jei and a JEI stand-in jar");
        }
        List<String> shown = new ArrayList<>();
        try {
            for (Object element : (List<?>) ingredientFilter.getClass().getMethod("getIngredientList", String.class)
                    .invoke(ingredientFilter, filterText)) {
                shown.add(((IIngredientListElement<?>) element).getDisplayName());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return shown;
    }

    /** Starts the game with the mods found on the class path, {@code loadedMods} counting as loaded too. */
    public static ForgeClient start(File gameDir, String... loadedMods) {
        try {
            return new ForgeClient(gameDir, loadedMods);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void lifecycle(Object mod, Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Mod " + mod.getClass().getName() + " failed", e.getCause());
                }
            }
        }
    }

    /**
     * The @Mod classes (mod id to class name), read from the class files as FML's scan does; the @JEIPlugin classes
     * go to {@code jeiPlugins} (among the stand-ins, those in the top package of an installed stand-in mod).
     */
    private static Map<String, String> findMods(List<String> installed, List<String> jeiPlugins) throws IOException {
        Map<String, String> found = new LinkedHashMap<>();
        Set<String> standInPlugins = new HashSet<>();
        Set<String> standInPackages = new HashSet<>();
        List<URL> roots = Collections.list(ForgeClient.class.getClassLoader().getResources("mcmod.info"));
        // Last, the stand-ins' own root, where only the installed stand-in mods count.
        URL standIns = ForgeClient.class.getProtectionDomain().getCodeSource().getLocation();
        roots.add(standIns);
        for (URL root : roots) {
            for (byte[] bytes : classFiles(root)) {
                new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String name;

                    @Override
                    public void visit(int version, int access, String name, String signature, String superName,
                            String[] interfaces) {
                        this.name = name.replace('/', '.');
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (JEI_PLUGIN.equals(descriptor)) {
                            (root != standIns ? jeiPlugins : standInPlugins).add(name);
                        }
                        return !MOD.equals(descriptor) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String key, Object value) {
                                if ("modid".equals(key) && (root != standIns || installed.contains(value))) {
                                    found.put((String) value, name);
                                    if (root == standIns) {
                                        standInPackages.add(topPackage(name));
                                    }
                                }
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        standInPlugins.stream().filter(plugin -> standInPackages.contains(topPackage(plugin))).forEach(jeiPlugins::add);
        return found;
    }

    private static String topPackage(String className) {
        return className.substring(0, className.indexOf('.'));
    }

    /** The class files beside an mcmod.info, or in a class path root (a jar or a folder). */
    private static List<byte[]> classFiles(URL info) throws IOException {
        List<byte[]> classes = new ArrayList<>();
        if ("jar".equals(info.getProtocol()) || info.getPath().endsWith(".jar")) {
            try (JarFile jar = new JarFile(!"jar".equals(info.getProtocol()) ? info.getFile()
                    : ((JarURLConnection) info.openConnection()).getJarFileURL().getFile())) {
                for (JarEntry entry : Collections.list(jar.entries())) {
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            classes.add(readAll(in));
                        }
                    }
                }
            }
            return classes;
        }
        try (Stream<Path> files = Files.walk(Paths.get(info.toURI().resolve(".")))) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                classes.add(Files.readAllBytes(file));
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        return classes;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One client tick: the tick events, with the tasks other threads scheduled run in between. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        settle();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Lets the common pool finish the work handed to it and runs the client tasks it schedules, until both are idle. */
    private void settle() {
        ForkJoinPool pool = ForkJoinPool.commonPool();
        if (pool.getParallelism() < 2) {
            throw new IllegalStateException("The common pool started with one worker; run with -D" + PARALLELISM + "=2");
        }
        do {
            if (!pool.awaitQuiescence(30, TimeUnit.SECONDS)) {
                throw new IllegalStateException("The common pool is still busy after 30 s");
            }
        } while (minecraft.runScheduledTasks());
    }

    /** Picks a language in the language menu: the setting changes, resources reload, the game ticks. */
    public void lang(String code) {
        minecraft.field_71474_y.field_74363_ab = code;
        minecraft.func_135016_M().func_135045_a(new Language(code));
        minecraft.func_110436_a();
        tick();
    }

    /** The tooltip shown when the pointer rests on the stack. */
    public List<String> hover(ItemStack stack) {
        return stack.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL);
    }

    public List<String> hover(String spec) {
        return hover(item(spec));
    }

    public void hold(ItemStack stack) {
        player.mainHand = stack;
    }

    /** Types a line into the chat, lets the game tick, and returns the chat lines that followed. */
    public List<String> chat(String line) {
        player.chat.clear();
        ClientCommandHandler.instance.func_71556_a(player, line);
        tick();
        return new ArrayList<>(player.chat);
    }

    /** Opens the mod's config screen from the mod list, as Forge does through the mod's gui factory. */
    public GuiConfig configScreen(String modid) {
        try {
            Object mod = mods.get(modid);
            IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.getClass().getAnnotation(Mod.class).guiFactory())
                    .getConstructor().newInstance();
            factory.initialize(minecraft);
            GuiConfig screen = (GuiConfig) factory.createConfigGui(null);
            minecraft.field_71462_r = screen;
            return screen;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen's entries as shown: translated label and value, a category's entries indented under it. */
    public static List<String> entries(List<IConfigElement> elements, String indent) {
        List<String> lines = new ArrayList<>();
        for (IConfigElement element : elements) {
            String label = I18n.func_135052_a(element.getLanguageKey());
            if (!element.isProperty()) {
                lines.add(indent + label + " >");
                lines.addAll(entries(element.getChildElements(), indent + "  "));
            } else {
                lines.add(indent + label + ": " + (element.isList()
                        ? String.join(", ", Arrays.asList((String[]) element.getList())) : element.get()));
            }
        }
        return lines;
    }

    /** Finds an entry by name ("alwaysShow", or "integrations/names-potion" inside a category). */
    public static IConfigElement entry(List<IConfigElement> elements, String path) {
        String[] parts = path.split("/", 2);
        for (IConfigElement element : elements) {
            if (element.getName().equals(parts[0])) {
                return parts.length == 1 ? element : entry(element.getChildElements(), parts[1]);
            }
        }
        throw new IllegalArgumentException("No config entry " + path);
    }

    /** Edits the named entries on the screen, presses Done, lets the game tick and returns the chat lines that followed. */
    public List<String> configure(GuiConfig screen, Map<String, String> edits) {
        player.chat.clear();
        for (Map.Entry<String, String> edit : edits.entrySet()) {
            IConfigElement element = entry(screen.configElements, edit.getKey());
            screen.edit(element, element.isList() ? edit.getValue().split(",") : edit.getValue());
        }
        screen.done();
        tick();
        return new ArrayList<>(player.chat);
    }

    /**
     * An item stack from {@code id[@meta][,key=value...]}; keys: name (custom name), ench (id:level, joined
     * with +), potion (type), color (banner base colour), entity (spawn egg), owner (player head),
     * fluid (contents, name[:amount]).
     */
    public static ItemStack item(String spec) {
        String[] parts = spec.split(",");
        String[] id = parts[0].split("@");
        Item item = Item.REGISTRY.get(new ResourceLocation(id[0]));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id[0]);
        }
        ItemStack stack = new ItemStack(item, 1, id.length > 1 ? Integer.parseInt(id[1]) : 0);
        if (parts.length > 1) {
            stack.func_77982_d(new NBTTagCompound());
        }
        for (int i = 1; i < parts.length; i++) {
            String key = parts[i].substring(0, parts[i].indexOf('='));
            String value = parts[i].substring(key.length() + 1);
            if ("name".equals(key)) {
                stack.func_151001_c(value);
            } else if ("ench".equals(key)) {
                for (String enchantment : value.split("\\+")) {
                    String[] level = enchantment.split(":");
                    stack.func_77966_a(Enchantment.func_180305_b(level[0]), Integer.parseInt(level[1]));
                }
            } else if ("potion".equals(key)) {
                stack.func_77978_p().func_74778_a("Potion", "minecraft:" + value);
            } else if ("color".equals(key)) {
                stack.func_190925_c("BlockEntityTag").func_74768_a("Base",
                        EnumDyeColor.valueOf(value.toUpperCase(Locale.ROOT)).func_176767_b());
            } else if ("entity".equals(key)) {
                stack.func_190925_c("EntityTag").func_74778_a("id", "minecraft:" + value);
            } else if ("owner".equals(key)) {
                stack.func_77978_p().func_74778_a("SkullOwner", value);
            } else if ("fluid".equals(key)) {
                String[] fluid = value.split(":");
                new FluidStack(FluidRegistry.getFluid(fluid[0]), fluid.length > 1 ? Integer.parseInt(fluid[1]) : 1000)
                        .writeToNBT(stack.func_190925_c("Fluid"));
            } else {
                throw new IllegalArgumentException("Unknown item property " + key);
            }
        }
        return stack;
    }

    /**
     * Starts the game and performs the actions: {@code lang <code>}, {@code hover <item>}, {@code hold <item>},
     * a chat line starting with "/", {@code config} (shows the config screen) or {@code config key=value...}
     * (changes entries and presses Done), {@code tick}, {@code jei <text>} (types into JEI's search box). Options
     * before the actions: {@code --game <dir>} (default run), {@code --mods <id,...>} (stand-in mods installed; mixin plugins ask before, so mods with mixins go in {@code -Dfml.loadedMods=<id,...>}).
     */
    public static void main(String[] args) {
        File game = new File("run");
        String[] loaded = new String[0];
        int at = 0;
        for (; at + 1 < args.length && args[at].startsWith("--"); at += 2) {
            if ("--game".equals(args[at])) {
                game = new File(args[at + 1]);
            } else if ("--mods".equals(args[at])) {
                loaded = args[at + 1].split(",");
            }
        }
        ForgeClient client = start(game, loaded);
        System.out.println("Started " + client.mods.keySet() + " (language " + client.minecraft.field_71474_y.field_74363_ab + ")");
        while (at < args.length) {
            String action = args[at++];
            if (action.startsWith("/")) {
                print("> " + action, client.chat(action));
            } else if ("lang".equals(action)) {
                client.lang(args[at]);
                print("> lang " + args[at++], Collections.<String>emptyList());
            } else if ("hover".equals(action)) {
                print("> hover " + args[at], client.hover(args[at++]));
            } else if ("hold".equals(action)) {
                client.hold(item(args[at]));
                print("> hold " + args[at++], Collections.<String>emptyList());
            } else if ("jei".equals(action)) {
                print("> jei " + args[at], client.jei(args[at++]));
            } else if ("tick".equals(action)) {
                client.tick();
            } else if ("config".equals(action)) {
                GuiConfig screen = client.configScreen(client.mods.keySet().iterator().next());
                Map<String, String> edits = new LinkedHashMap<>();
                for (; at < args.length && args[at].contains("="); at++) {
                    edits.put(args[at].substring(0, args[at].indexOf('=')), args[at].substring(args[at].indexOf('=') + 1));
                }
                if (edits.isEmpty()) {
                    print("> config: " + screen.title, entries(screen.configElements, ""));
                } else {
                    print("> config " + edits, client.configure(screen, edits));
                }
            } else {
                throw new IllegalArgumentException("Unknown action " + action);
            }
        }
    }

    private static void print(String action, List<String> lines) {
        System.out.println(action);
        for (String line : lines) {
            System.out.println("  " + TextFormatting.func_110646_a(line));
        }
    }
}
