/*
 * Names IndustrialCraft 2 items using IC2's own lang_ic2 properties files. accepts admits any item
 * whose class name starts with ic2.core. resolve loads, once per language code, a map merged from
 * every language in the fallback chain and every resource found for each. It then translates the
 * item's key with NameParts.PRIMARY and with a lookup that prefers that map over the secondary
 * dictionary. LANGUAGES keeps the loaded maps until invalidate clears them, and WARNED stops an
 * unreadable location from being logged more than once.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.core.LanguageCodePolicy;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;

/**
 * IndustrialCraft 2 items. Names are looked up in IC2's own lang_ic2 properties files,
 * falling back to the secondary dictionary for keys those files don't have.
 */
public final class Ic2NameResolver implements SpecialItemNameResolver {

    static final String CLASS_PREFIX = "ic2.core.";

    /**
     * Keyed by language code and shared by all instances; computeIfAbsent makes concurrent first
     * requests for one code load it only once.
     */
    private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();
    private static final Set<String> WARNED = ConcurrentHashMap.newKeySet();

    private final IntegrationGuard guard;

    public Ic2NameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    static void invalidate() {
        LANGUAGES.clear();
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return guard.active()
                && stack.func_77973_b().getClass().getName().startsWith(CLASS_PREFIX);
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
                          SecondaryDictionary dictionary) {
        return guard.call(() -> {
            Map<String, String> ic2 = LANGUAGES.computeIfAbsent(languageCode,
                    code -> load(Minecraft.func_71410_x().func_110442_L(), code));
            return name(stack.func_77973_b().func_77667_c(stack), result.primary(),
                    NameParts.PRIMARY, key -> ic2.containsKey(key) ? ic2.get(key) : dictionary.get(key));
        }, null);
    }

    /** Returns {@code null} when the item has no language key. */
    static String name(String key, String primary,
                       Function<String, String> primaryLang, Function<String, String> secondaryLang) {
        return key == null ? null : NameParts.checked(primaryLang.apply(key), primary, () -> secondaryLang.apply(key));
    }

    private static Map<String, String> load(IResourceManager manager, String languageCode) {
        Map<String, String> entries = new HashMap<String, String>();
        // Entries go into one map through put, so a key found in a later language of the chain, or
        // in a later resource of the same language, replaces the earlier value.
        for (String language : LanguageCodePolicy.fallbackChain(languageCode)) {
            ResourceLocation location = new ResourceLocation("ic2", "lang_ic2/" + language + ".properties");
            try {
                for (IResource resource : manager.func_135056_b(location)) {
                    // The resource and its reader are both closed after parsing, reader first,
                    // even if parsing throws.
                    try (IResource open = resource;
                            Reader reader = new InputStreamReader(open.func_110527_b(), StandardCharsets.UTF_8)) {
                        parse(reader, entries::put);
                    }
                }
            } catch (FileNotFoundException e) {
                // Missing files for a language in the fallback chain are expected.
            } catch (IOException e) {
                // A read error skips the remaining resources of that location, logs once per
                // location for the life of the process and moves on to the next language.
                if (WARNED.add(location.toString())) {
                    LogManager.getLogger("polyglottooltip").warn("Could not read " + location, e);
                }
            }
        }
        return Collections.unmodifiableMap(entries);
    }

    /**
     * Example: a file line foo.name=Bar reaches the sink as ic2.foo.name, while a key
     * itemGroup.ic2 keeps its form.
     */
    static void parse(Reader reader, BiConsumer<String, String> sink) throws IOException {
        Properties properties = new Properties();
        properties.load(reader);
        for (String key : properties.stringPropertyNames()) {
            // Keys in Minecraft's global namespaces stay as they are; all others get the ic2. prefix.
            boolean global = key.startsWith("achievement.") || key.startsWith("itemGroup.") || key.startsWith("death.");
            sink.accept(global ? key : "ic2." + key, properties.getProperty(key));
        }
    }
}
