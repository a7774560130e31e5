// Stand-in for the loaders' part in applying mixins: MixinBooter (1.12.2), NeoForge's and Fabric's mixin bootstrap.
package com.talrivio.polyglottooltip.stubs.mixinagent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

/**
 * Java agent hosting the real Mixin in a plain client JVM: {@code -javaagent:stubs-mixin-agent.jar=HOSTS}, where HOSTS
 * is a comma-separated list of {@code mixinbooter}, {@code neoforge}, {@code fabric} (none: all three). It finds the
 * mixin configs the way those hosts do, then passes every class the system class loader defines through Mixin, so
 * each class exists once. Mixin's errors are kept in {@link #ERRORS}; a run that has any exits with status 1.
 */
public final class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider,
        IGlobalPropertyService, IMixinErrorHandler, ClassFileTransformer {
    /** ERROR/FATAL lines Mixin logged, mixin prepare/apply failures, and transform failures the JVM would swallow. */
    public static final List<String> ERRORS = new CopyOnWriteArrayList<String>();
    private static final ClassLoader APP = ClassLoader.getSystemClassLoader();
    private static final String LATE_LOADER = "zone/rong/mixinbooter/ILateMixinLoader";
    private static final Pattern TOML_CONFIG = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "com/llamalad7/", "org/objectweb/asm/", "com/google/", "com/talrivio/polyglottooltip/stubs/mixinagent/"};
    private static final Map<IPropertyKey, Object> PROPERTIES =
            Collections.synchronizedMap(new HashMap<IPropertyKey, Object>());
    private static IConsumer<Phase> phaseSetter;
    private static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.registerErrorHandlerClass(MixinAgent.class.getName());
        Set<String> hosts = new LinkedHashSet<String>(args == null || args.isEmpty()
                ? Arrays.asList("mixinbooter", "neoforge", "fabric") : Arrays.asList(args.split(",")));
        for (String host : hosts) {
            List<String> configs = host.equals("mixinbooter") ? lateMixinConfigs()
                    : host.equals("neoforge") ? modsTomlConfigs() : host.equals("fabric") ? fabricConfigs() : null;
            if (configs == null) throw new IllegalArgumentException("mixin agent: unknown host " + host);
            Mixins.addConfigurations(configs.toArray(new String[0]));
        }
        phaseSetter.accept(Phase.DEFAULT);
        MixinAgent service = (MixinAgent) MixinService.getService();
        transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        MixinExtrasBootstrap.init();
        Runtime.getRuntime().addShutdownHook(new Thread(MixinAgent::failOnErrors));
        inst.addTransformer(service);
    }

    private static void failOnErrors() {
        if (ERRORS.isEmpty()) return;
        System.err.println("[mixin-agent] Mixin reported " + ERRORS.size() + " error(s):");
        for (String error : ERRORS) System.err.println("[mixin-agent]   " + error);
        Runtime.getRuntime().halt(1);
    }

    /** MixinBooter: every class implementing ILateMixinLoader is instantiated and the configs it names are queued. */
    private static List<String> lateMixinConfigs() throws Exception {
        List<String> configs = new ArrayList<String>();
        // The late loaders are found, instantiated and queried here in premain, before any game
        // class loads, whereas MixinBooter queues late configs only later, during mod loading.
        for (String name : lateLoaderClasses()) {
            Class<?> type = Class.forName(name.replace('/', '.'), true, APP);
            Object loader = type.getDeclaredConstructor().newInstance();
            Method queue = null;
            for (Method method : type.getMethods()) if (method.getName().equals("shouldMixinConfigQueue")) queue = method;
            for (Object config : (List<?>) type.getMethod("getMixinConfigs").invoke(loader)) {
                if (APP.getResource((String) config) == null) {
                    System.err.println("[mixin-agent] " + config + " is not on the class path; skipped");
                } else if (queue == null || (Boolean) queue.invoke(loader, config)) configs.add((String) config);
            }
        }
        return configs;
    }

    /** Like FML's class discovery: reads the class files on the class path without loading any of them. */
    private static List<String> lateLoaderClasses() throws Exception {
        List<String> found = new ArrayList<String>();
        for (File entry : classPath()) {
            if (entry.isDirectory()) {
                Deque<File> dirs = new ArrayDeque<File>(Collections.singleton(entry));
                while (!dirs.isEmpty()) {
                    File[] files = dirs.poll().listFiles();
                    for (File file : files == null ? new File[0] : files) {
                        if (file.isDirectory()) dirs.add(file);
                        else if (file.getName().endsWith(".class")) addLateLoader(found, new FileInputStream(file));
                    }
                }
            } else if (entry.isFile()) {
                try (JarFile jar = new JarFile(entry)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry classFile = e.nextElement();
                        if (classFile.getName().endsWith(".class")) addLateLoader(found, jar.getInputStream(classFile));
                    }
                }
            }
        }
        return found;
    }

    private static void addLateLoader(List<String> found, InputStream in) throws IOException {
        ClassReader reader = new ClassReader(readAll(in));
        if (Arrays.asList(reader.getInterfaces()).contains(LATE_LOADER)) found.add(reader.getClassName());
    }

    /** java.class.path with the jars' manifest Class-Path followed, as the system class loader sees it. */
    private static Set<File> classPath() throws Exception {
        Set<File> entries = new LinkedHashSet<File>();
        Deque<File> todo = new ArrayDeque<File>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) todo.add(new File(path));
        while (!todo.isEmpty()) {
            File file = todo.poll();
            if (!entries.add(file) || !file.isFile()) continue;
            try (JarFile jar = new JarFile(file)) {
                Manifest manifest = jar.getManifest();
                String refs = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                if (refs == null) continue;
                for (String ref : refs.trim().split("\\s+")) todo.add(new File(file.toURI().resolve(ref)));
            }
        }
        return entries;
    }

    /** NeoForge: the {@code config} of every {@code [[mixins]]} table in the mods.toml files on the class path. */
    private static List<String> modsTomlConfigs() throws IOException {
        List<String> configs = new ArrayList<String>();
        for (URL url : Collections.list(APP.getResources("META-INF/neoforge.mods.toml"))) {
            boolean inMixins = false;
            // The file is read line by line rather than parsed as TOML, unlike NeoForge. Only a
            // single-line config = "..." with double quotes that follows a [[mixins]] header
            // counts, so single-quoted or inline-table forms are missed.
            for (String line : new String(readAll(url.openStream()), StandardCharsets.UTF_8).split("\\R")) {
                String trimmed = line.trim();
                Matcher config = TOML_CONFIG.matcher(trimmed);
                if (trimmed.startsWith("[")) inMixins = trimmed.equals("[[mixins]]");
                else if (inMixins && config.matches()) configs.add(config.group(1));
            }
        }
        return configs;
    }

    /** Fabric: the client and common entries of every fabric.mod.json {@code "mixins"} array on the class path. */
    private static List<String> fabricConfigs() throws IOException {
        List<String> configs = new ArrayList<String>();
        for (URL url : Collections.list(APP.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonElement mixins = JsonParser.parseReader(reader).getAsJsonObject().get("mixins");
                for (JsonElement entry : mixins == null ? Collections.<JsonElement>emptyList() : mixins.getAsJsonArray()) {
                    JsonObject object = entry.isJsonObject() ? entry.getAsJsonObject() : null;
                    if (object == null) configs.add(entry.getAsString());
                    else if (!object.has("environment") || !object.get("environment").getAsString().equals("server")) {
                        configs.add(object.get("config").getAsString());
                    }
                }
            }
        }
        return configs;
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
        if (loader != APP || name == null || redefined != null) return null;
        for (String prefix : SKIP) if (name.startsWith(prefix)) return null;
        String dotted = name.replace('/', '.');
        try {
            byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
            return out == bytes ? null : out;
        } catch (Throwable t) {
            ERRORS.add("transform " + dotted + ": " + t);
            System.err.println("[mixin-agent] transform of " + dotted + " failed, the class stays unwoven:");
            t.printStackTrace();
            return null;
        }
    }

    // ---- IMixinErrorHandler: a failing mixin of a config that is not required is only logged as a warning ----
    @Override
    public ErrorAction onPrepareError(IMixinConfig config, Throwable th, IMixinInfo mixin, ErrorAction action) {
        ERRORS.add("prepare " + mixin + ": " + th);
        return action;
    }

    @Override
    public ErrorAction onApplyError(String targetClassName, Throwable th, IMixinInfo mixin, ErrorAction action) {
        ERRORS.add("apply " + mixin + " to " + targetClassName + ": " + th);
        return action;
    }

    // ---- IMixinService (the rest is inherited from MixinServiceAbstract) ----
    @Override public String getName() { return "JavaAgent"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return Collections.emptyList(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return APP.getResourceAsStream(name); }
    @SuppressWarnings("deprecation")
    @Override public void wire(Phase phase, IConsumer<Phase> setter) { phaseSetter = setter; }

    /** Prints WARN and above to stderr (INFO on stdout corrupts Surefire's channel) and records ERROR and FATAL. */
    @Override
    protected ILogger createLogger(String name) {
        return new LoggerAdapterConsole(name) {
            @Override public void catching(Level level, Throwable t) {
                if (level.compareTo(Level.WARN) <= 0) super.catching(level, t);
            }
            @Override public void log(Level level, String message, Object... params) {
                if (level.compareTo(Level.WARN) > 0) return;
                if (level.compareTo(Level.ERROR) <= 0) ERRORS.add(new FormattedMessage(message, params).getMessage());
                super.log(level, message, params);
            }
            @Override public void log(Level level, String message, Throwable t) {
                if (level.compareTo(Level.WARN) > 0) return;
                if (level.compareTo(Level.ERROR) <= 0) ERRORS.add(message + ": " + t);
                super.log(level, message, t);
            }
        };
    }

    // ---- IClassProvider ----
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, APP);
    }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, APP);
    }

    // ---- IClassBytecodeProvider: the untransformed bytes from the class path ----
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
        return getClassNode(name, runTransformers, 0);
    }
    @Override public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException {
        InputStream in = APP.getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        try {
            new ClassReader(readAll(in)).accept(node, flags);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        return node;
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    // ---- IGlobalPropertyService ----
    static final class Key implements IPropertyKey {
        final String name;
        Key(String name) { this.name = name; }
        @Override public boolean equals(Object o) { return o instanceof Key && ((Key) o).name.equals(name); }
        @Override public int hashCode() { return name.hashCode(); }
    }
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T defaultValue) {
        Object value = PROPERTIES.get(key);
        return value != null ? (T) value : defaultValue;
    }
    @Override public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = PROPERTIES.get(key);
        return value != null ? value.toString() : defaultValue;
    }
}
