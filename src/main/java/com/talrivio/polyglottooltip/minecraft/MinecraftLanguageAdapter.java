/*
 * Loads the configured secondary languages from resources and installs them in LanguageCache, both
 * during Minecraft resource reloads and after config changes. Loading runs off the client thread.
 * Applying goes through ReloadRequests.apply with the id returned by begin, and applyLanguages
 * drops results whose requested list no longer matches the configuration. After installing,
 * registered dependent caches are invalidated. Config-triggered reloads then schedule a debounced
 * search-index rebuild that runs on the client thread.
 */
package com.talrivio.polyglottooltip.minecraft;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.PolyglotTooltip;
import com.talrivio.polyglottooltip.core.LanguageCodePolicy;
import com.talrivio.polyglottooltip.core.ReloadImpact;
import com.talrivio.polyglottooltip.core.ReloadRequests;
import com.talrivio.polyglottooltip.integration.jei.JeiSearchRefreshBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public final class MinecraftLanguageAdapter implements PreparableReloadListener {
    private static final MinecraftLanguageAdapter INSTANCE = new MinecraftLanguageAdapter();

    /**
     * Run in registration order each time languages are installed or a search-only config change
     * arrives.
     */
    private final List<Runnable> dependentCacheInvalidators = new ArrayList<>();
    /**
     * Empty until configureLanguages is called, so reloads before that load nothing.
     */
    private Supplier<? extends List<? extends String>> configuredLanguages = Collections::emptyList;
    private final ReloadRequests requests = new ReloadRequests();
    /**
     * A single daemon thread only waits out the debounce delay and then hands the work to the
     * client thread, so it never keeps the JVM alive.
     */
    private final ScheduledExecutorService debounce = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Polyglot search refresh");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Bumped by each scheduled refresh and by reloadAsync; a pending refresh runs only if no newer
     * bump happened in the meantime.
     */
    private long searchRevision;
    /**
     * True while a config-triggered reload is in flight, so applyLanguages schedules the refresh
     * after installing, and SEARCH_ONLY changes in the meantime don't schedule their own.
     */
    private boolean configReloadPending;

    private MinecraftLanguageAdapter() {
    }

    public static MinecraftLanguageAdapter getInstance() {
        return INSTANCE;
    }

    public void configureLanguages(Supplier<? extends List<? extends String>> configuredLanguages) {
        this.configuredLanguages = Objects.requireNonNull(configuredLanguages);
    }

    public void registerDependentCacheInvalidator(Runnable invalidator) {
        dependentCacheInvalidators.add(Objects.requireNonNull(invalidator));
    }

    private LoadedLanguages loadLanguages(ResourceManager resourceManager, List<String> requestedLanguages) {
        List<ClientLanguage> result = new ArrayList<>();
        List<Map<String, String>> legacyEntries = new ArrayList<>();

        // Each code loads independently: a failing language is logged and skipped while the rest
        // still load, and the two lists grow together so their indexes stay aligned.
        for (String languageCode : requestedLanguages) {
            try {
                ClientLanguage language = loadLanguage(resourceManager, languageCode);
                Map<String, String> legacyLanguage = Collections.emptyMap();
                PolyglotTooltip.LOGGER.info("[PolyglotTooltip] Loaded secondary language: {}", languageCode);
                result.add(language);
                legacyEntries.add(legacyLanguage);
            } catch (Exception exception) {
                PolyglotTooltip.LOGGER.error(
                        "[PolyglotTooltip] Failed to load language '{}': {}",
                        languageCode,
                        exception.getMessage()
                );
            }
        }

        ClientLanguage english = null;
        return new LoadedLanguages(requestedLanguages, result, english, legacyEntries);
    }

    static ClientLanguage loadLanguage(ResourceManager resourceManager, String languageCode) {
        return ClientLanguage.loadFrom(
                resourceManager,
                LanguageCodePolicy.fallbackChain(languageCode),
                false
        );
    }

    private void applyLanguages(LoadedLanguages languages) {
        // Stale results are discarded; for example, loading began for ["ja_jp"] but the config now
        // lists ["ja_jp", "zh_cn"], so nothing is installed and only the newer load's result
        // counts.
        if (!languages.requestedLanguages().equals(configuredLanguages.get())) {
            return;
        }
        LanguageCache.getInstance().replaceLanguages(languages.secondary(), languages.english(), languages.legacyEntries());
        invalidateDependentCaches();
        // Only config-triggered reloads set this flag, so resource-pack reloads install languages
        // without scheduling a search refresh.
        if (configReloadPending) {
            configReloadPending = false;
            scheduleSearchRefresh();
        }
    }

    public void invalidateDependentCaches() {
        for (Runnable invalidator : dependentCacheInvalidators) {
            invalidator.run();
        }
    }

    @Override
    public CompletableFuture<Void> reload(
            PreparationBarrier preparationBarrier,
            ResourceManager resourceManager,
            ProfilerFiller preparationProfiler,
            ProfilerFiller applyProfiler,
            Executor preparationExecutor,
            Executor applyExecutor
    ) {
        // The request id is taken before loading starts, so ReloadRequests can tell this reload
        // from ones that begin later.
        long request = requests.begin();
        // Loads a copy of the config on the preparation executor, waits at the barrier, then
        // applies on the apply executor.
        return CompletableFuture
                .supplyAsync(
                        () -> loadLanguages(resourceManager, new ArrayList<>(configuredLanguages.get())),
                        preparationExecutor
                )
                .thenCompose(preparationBarrier::wait)
                .thenAcceptAsync(
                        languages -> requests.apply(request, () -> applyLanguages(languages)),
                        applyExecutor
                );
    }

    public void configChanged(ReloadImpact impact) {
        // A full reload re-reads language files. SEARCH_ONLY just invalidates caches and refreshes
        // the search, but skips scheduling while a full reload is pending, since applyLanguages
        // will schedule it.
        if (impact == ReloadImpact.FULL_LANGUAGE_RELOAD) {
            reloadAsync(Minecraft.getInstance().getResourceManager());
        } else if (impact == ReloadImpact.SEARCH_ONLY) {
            invalidateDependentCaches();
            if (!configReloadPending) {
                scheduleSearchRefresh();
            }
        }
    }

    private void reloadAsync(ResourceManager manager) {
        // Set before loading starts; bumping the revision also makes any refresh already queued
        // skip its rebuild.
        configReloadPending = true;
        searchRevision++;
        long request = requests.begin();
        // The configured list is copied on the calling thread, so later config edits don't change
        // what this load requests.
        List<String> languages = new ArrayList<>(configuredLanguages.get());
        Minecraft client = Minecraft.getInstance();
        CompletableFuture
                .supplyAsync(() -> loadLanguages(manager, languages))
                .thenAcceptAsync(loaded -> requests.apply(request, () -> applyLanguages(loaded)), client)
                .exceptionally(error -> {
                    client.execute(() -> requests.apply(request, () -> {
                        configReloadPending = false;
                        PolyglotTooltip.LOGGER.error("Could not reload secondary languages", error);
                    }));
                    return null;
                });
    }

    private void scheduleSearchRefresh() {
        // Debounce: calls at 0 ms and 100 ms take revisions 5 and 6; at 150 ms the first task sees
        // 6, not 5, and skips, and at 250 ms the second rebuilds.
        long revision = ++searchRevision;
        debounce.schedule(() -> {
            // The revision check and the rebuild both run on the client thread, where the revision
            // is also read by applyLanguages.
            Minecraft.getInstance().execute(() -> {
                if (revision == searchRevision) {
                    JeiSearchRefreshBridge.rebuildSearchIndex();
                }
            });
        }, 150L, TimeUnit.MILLISECONDS);
    }

    /**
     * Carries a load result from the preparation step to the apply step; the requested list is
     * copied and made unmodifiable so the staleness comparison sees exactly what was loaded.
     */
    private static final class LoadedLanguages {
        private final List<String> requestedLanguages;
        private final List<ClientLanguage> secondary;
        private final ClientLanguage english;
        private final List<Map<String, String>> legacyEntries;

        private LoadedLanguages(
                List<String> requestedLanguages,
                List<ClientLanguage> secondary,
                ClientLanguage english,
                List<Map<String, String>> legacyEntries
        ) {
            this.requestedLanguages = Collections.unmodifiableList(new ArrayList<>(requestedLanguages));
            this.secondary = secondary;
            this.english = english;
            this.legacyEntries = legacyEntries;
        }

        private List<String> requestedLanguages() {
            return requestedLanguages;
        }

        private List<ClientLanguage> secondary() {
            return secondary;
        }

        private ClientLanguage english() {
            return english;
        }

        private List<Map<String, String>> legacyEntries() {
            return legacyEntries;
        }
    }
}
