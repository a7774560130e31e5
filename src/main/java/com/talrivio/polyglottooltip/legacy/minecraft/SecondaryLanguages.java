/*
 * Keeps the secondary-language dictionaries as one immutable Snapshot that pairs a map of language
 * code to SecondaryDictionary with a generation number, and replaces it whole so readers never see
 * a half-built map. A new map comes from a synchronous rebuild, from a resource reload through the
 * registered listener, or from reloadAsync, which builds on a worker executor and publishes on the
 * client executor. Every build takes a token from REQUESTS.begin and publishes only through
 * REQUESTS.apply with that token, so that call decides which finished build is applied. Publishing
 * raises the snapshot generation and the search generation and runs the invalidation callbacks; a
 * client-side language switch raises both without rebuilding.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import com.talrivio.polyglottooltip.core.ReloadRequests;
import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.integration.Integrations;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.resources.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Only the LISTENER instance exists; it receives resource reloads and client ticks once register
 * has run.
 */
public final class SecondaryLanguages implements IResourceManagerReloadListener {

    /**
     * Map and generation travel together so that one read of the volatile current gives a matching
     * pair; a new generation means either a new map or a language switch over the same map.
     */
    static final class Snapshot {
        final Map<String, SecondaryDictionary> dictionaries;
        final int generation;

        Snapshot(final Map<String, SecondaryDictionary> dictionaries, final int generation) {
            this.dictionaries = dictionaries;
            this.generation = generation;
        }
    }

    private static final SecondaryLanguages LISTENER = new SecondaryLanguages();
    private static final ReloadRequests REQUESTS = new ReloadRequests();
    /**
     * Separate counter for search caches, raised by publish and by invalidateSearch; callers read
     * it through searchGeneration() to tell whether results computed earlier are stale.
     */
    private static volatile int searchGeneration;
    private static String observedLanguage;

    /**
     * Copy-on-write list, so publish iterates a fixed snapshot even if listeners are added or
     * removed while callbacks run.
     */
    private static final List<Runnable> INVALIDATION = new CopyOnWriteArrayList<>();

    /**
     * Starts empty at generation 0, so before any publish dictionaries() returns an empty map and
     * the first publish yields generation 1.
     */
    private static volatile Snapshot current = new Snapshot(Collections.<String, SecondaryDictionary>emptyMap(), 0);

    private SecondaryLanguages() {
    }

    public static void register() {
        // Record the current language so the first client tick does not count as a switch.
        observedLanguage = currentLanguage();
        MinecraftForge.EVENT_BUS.register(LISTENER);
        final IResourceManager manager = Minecraft.func_71410_x().func_110442_L();
        // When the manager accepts reload listeners, LISTENER is handed to it and dictionaries are
        // built on its reload callback; otherwise they are built once right away.
        if (manager instanceof IReloadableResourceManager) {
            ((IReloadableResourceManager) manager).func_110542_a(LISTENER);
        } else {
            rebuild();
        }
    }

    /**
     * The language is recorded before rebuilding so the next client tick sees no difference and
     * does not raise the generation a second time for the same change.
     */
    @Override
    public void func_110549_a(final IResourceManager manager) {
        observedLanguage = currentLanguage();
        rebuild(manager);
    }

    // Detect language switches that happen without a resource reload and publish a fresh
    // snapshot generation for them.
    @SubscribeEvent
    public void onClientTick(final TickEvent.ClientTickEvent event) {
        // Client ticks fire in a START and an END phase; checking only START looks at the language
        // once per tick.
        if (event.phase == TickEvent.Phase.START) {
            observeLanguage(currentLanguage());
        }
    }

    /**
     * The argument must be non-null, as equals is called on it; currentLanguage never returns
     * null. A switch keeps the same dictionaries map and only raises the generation, for example
     * from 4 to 5, then invalidates search caches.
     */
    static void observeLanguage(final String language) {
        if (!language.equals(observedLanguage)) {
            observedLanguage = language;
            current = new Snapshot(current.dictionaries, current.generation + 1);
            invalidateSearch();
        }
    }

    public static void rebuild() {
        rebuild(Minecraft.func_71410_x().func_110442_L());
    }

    // Builds from an explicitly supplied resource manager.
    private static void rebuild(final IResourceManager manager) {
        rebuild(new ResourceLangSource(manager));
    }

    // Loads one dictionary per display language into an immutable map.
    private static Map<String, SecondaryDictionary> build(final List<String> languages,
                                                          final SecondaryDictionary.LangSource source) {
        // LinkedHashMap keeps the configured order of display languages; a code listed twice is
        // loaded twice, the later dictionary replacing the earlier at the first position.
        final Map<String, SecondaryDictionary> next = new LinkedHashMap<>();
        for (final String code : languages) {
            // An exception from load escapes build, so rebuild logs it and reloadAsync routes it
            // to its exceptionally stage; in both cases the previous snapshot stays.
            next.put(code, SecondaryDictionary.load(code, source));
        }
        return Collections.unmodifiableMap(next);
    }

    public static void reloadAsync(final Runnable onApplied) {
        final Minecraft client = Minecraft.func_71410_x();
        final List<String> languages = Config.settings().displayLanguages();
        // Resource state is prepared on the calling thread; the pool only reads the prepared files.
        final Supplier<SecondaryDictionary.LangSource> files =
            new ResourceLangSource(client.func_110442_L()).prepare(languages);
        reloadAsync(languages, files, ForkJoinPool.commonPool(), client::func_152344_a, onApplied);
    }

    static void reloadAsync(final List<String> languages, final Supplier<SecondaryDictionary.LangSource> files,
                            final Executor worker, final Executor client, final Runnable onApplied) {
        // The token is taken on the calling thread before any work is queued, and both the publish
        // and the failure log below are checked against it.
        final long request = REQUESTS.begin();
        CompletableFuture.supplyAsync(() -> build(languages, files.get()), worker)
            .thenAcceptAsync(loaded -> REQUESTS.apply(request, () -> {
                publish(loaded);
                onApplied.run();
            }), client)
            .exceptionally(error -> {
                REQUESTS.apply(request, () -> FailureLog.warn(
                        "load", "Could not reload secondary dictionaries", error));
                return null;
            });
    }

    // Builds and then publishes on the calling thread.
    static void rebuild(final SecondaryDictionary.LangSource source) {
        final long request = REQUESTS.begin();
        try {
            final Map<String, SecondaryDictionary> loaded =
                    build(Config.settings().displayLanguages(), source);
            REQUESTS.apply(request, () -> publish(loaded));
        } catch (final RuntimeException error) {
            FailureLog.warn("load", "Could not build secondary dictionaries", error);
        }
    }

    /**
     * Unlike invalidateSearch this does not call Integrations.invalidateSearch; it only raises the
     * search counter and leaves cache clearing to the registered callbacks, run in registration
     * order.
     */
    private static void publish(final Map<String, SecondaryDictionary> loaded) {
        current = new Snapshot(loaded, current.generation + 1);
        searchGeneration++;
        for (final Runnable callback : INVALIDATION) {
            try {
                callback.run();
            } catch (final RuntimeException error) {
                FailureLog.warn("invalidate|" + FailureLog.failureKey(callback, error),
                        "Invalidation callback " + callback.getClass().getName() + " failed", error);
            }
        }
    }

    /**
     * Null is ignored; the same callback added twice runs twice per publish, and
     * removeInvalidationListener removes one occurrence per call.
     */
    public static void addInvalidationListener(final Runnable callback) {
        if (callback != null) {
            INVALIDATION.add(callback);
        }
    }

    public static void removeInvalidationListener(final Runnable callback) {
        INVALIDATION.remove(callback);
    }

    /** Single atomic read: get both the dictionary map and its generation from one snapshot. */
    static Snapshot snapshot() {
        return current;
    }

    public static Map<String, SecondaryDictionary> dictionaries() {
        return current.dictionaries;
    }

    /** Bumps the search generation and invalidates the integrations' search caches. */
    public static void invalidateSearch() {
        searchGeneration++;
        Integrations.invalidateSearch();
    }

    public static int searchGeneration() {
        return searchGeneration;
    }

    public static int generation() {
        return current.generation;
    }

    // The currently active client language, lower-cased (or "" when it cannot be determined).
    public static String currentLanguage() {
        final Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) {
            return "";
        }
        // When there is no language manager or it reports no current language, the code falls back
        // to field_74363_ab of field_71474_y; a null code becomes the empty string.
        final Language language = mc.func_135016_M() == null ? null : mc.func_135016_M().func_135041_c();
        final String code = language == null ? mc.field_71474_y.field_74363_ab : language.func_135034_a();
        // Locale.ROOT keeps lower-casing independent of the default locale, so "IT_IT" becomes
        // "it_it" even under a Turkish locale.
        return code == null ? "" : code.toLowerCase(Locale.ROOT);
    }
}
