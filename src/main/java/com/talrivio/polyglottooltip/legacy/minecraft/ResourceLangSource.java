/*
 * Gathers key/value entries from each resource domain's lang/<code>.lang file for the dictionary
 * loader, logging and skipping any domain or file that cannot be listed or read. read streams one
 * language's entries straight to a consumer. prepare lists the files for a set of codes at once
 * and returns a supplier that later reads them into per-code buffers and serves those as a
 * LangSource. Within one code, entries from later files and later domains overwrite earlier ones.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import com.talrivio.polyglottooltip.core.LanguageCodePolicy;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * Reads {@code lang/<code>.lang} from every resource domain — the production
 * {@link SecondaryDictionary.LangSource}. Files later in a domain's list override earlier ones
 * within the same language code.
 */
final class ResourceLangSource implements SecondaryDictionary.LangSource {
    private final IResourceManager manager;

    ResourceLangSource(IResourceManager manager) {
        this.manager = manager;
    }

    /** Lists the language files now and defers reading them until the returned supplier runs. */
    Supplier<SecondaryDictionary.LangSource> prepare(List<String> languageCodes) {
        // Codes are the union of every requested language's fallback chain, deduplicated in
        // first-seen order, so a code shared by two chains is read once.
        Set<String> codes = new LinkedHashSet<String>();
        for (String languageCode : languageCodes) {
            codes.addAll(LanguageCodePolicy.fallbackChain(languageCode));
        }
        Map<String, Map<String, String>> entries = new LinkedHashMap<String, Map<String, String>>();
        final List<Runnable> reads = new ArrayList<Runnable>();
        for (final String code : codes) {
            // One buffer per code is shared by all its domains. Because reads run in domain order,
            // a key defined in two domains keeps the later domain's value.
            final Map<String, String> translations = new LinkedHashMap<String, String>();
            entries.put(code, translations);
            // Only listing happens here; each listed location becomes a deferred read of all its
            // files in list order.
            visitResources(code, (location, resources) -> reads.add(() -> {
                for (int index = 0; index < resources.size(); index++) {
                    readFile(location, index, resources.get(index), translations::put);
                }
            }));
        }
        // Reading happens when the supplier runs. The LangSource it returns serves only the
        // buffered codes, without touching the resource manager again.
        return () -> {
            reads.forEach(Runnable::run);
            return (languageCode, consumer) -> entries.get(languageCode)
                    .forEach((key, value) -> consumer.accept(key, value));
        };
    }

    @Override
    public void read(String languageCode, BiConsumer<String, String> consumer) {
        visitResources(languageCode, (location, resources) -> {
            // Later resources override earlier ones.
            for (int index = 0; index < resources.size(); index++) {
                readFile(location, index, resources.get(index), consumer);
            }
        });
    }

    private void visitResources(String languageCode,
            BiConsumer<ResourceLocation, List<IResource>> consumer) {
        List<String> domains;
        try {
            // If the domains cannot be listed, nothing is visited and the language contributes no
            // entries.
            domains = new ArrayList<String>(manager.func_135055_a());
        } catch (RuntimeException failure) {
            FailureLog.warn("domains|" + failure.getClass().getName(),
                    "Could not list resource domains for language " + languageCode, failure);
            return;
        }
        for (String domain : domains) {
            ResourceLocation location =
                    new ResourceLocation(domain, "lang/" + languageCode + ".lang");
            List<IResource> resources;
            try {
                // Other listing failures are logged and skip only this domain; the remaining
                // domains are still visited.
                resources = manager.func_135056_b(location);
            } catch (FileNotFoundException expected) {
                // The common case: this domain ships no such lang file.
                continue;
            } catch (IOException | RuntimeException failure) {
                FailureLog.warn(location + "|" + failure.getClass().getName(),
                        "Could not list language files " + location, failure);
                continue;
            }
            consumer.accept(location, resources);
        }
    }

    private static void readFile(ResourceLocation location, int index, IResource resource,
            BiConsumer<String, String> consumer) {
        Map<String, String> entries = new LinkedHashMap<String, String>();
        // Both the resource and its UTF-8 reader are closed when parsing ends, whether it succeeds
        // or fails.
        try (IResource opened = resource;
                Reader reader = new InputStreamReader(opened.func_110527_b(), StandardCharsets.UTF_8)) {
            // Parsed into a buffer first so a half-read or throwing language file contributes
            // nothing.
            SecondaryDictionary.parse(reader, entries::put);
        } catch (IOException | RuntimeException failure) {
            // The pack index in the key and message tells apart several files at the same
            // location.
            FailureLog.warn(location + "#" + index + "|" + failure.getClass().getName(),
                    "Skipped unreadable language file " + location + " (pack entry " + index + ")",
                    failure);
            return;
        }
        entries.forEach(consumer);
    }
}
