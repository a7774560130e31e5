/*
 * Sets up the client side on Fabric. It loads the properties file from the loader's config
 * directory and registers the optional EMI search refresh when EMI is loaded. It also registers
 * the special name resolver and wires the language adapter to the display-language getter, the
 * cache invalidator and a resource reload listener. Tooltip lines go through ItemTooltipAppender,
 * and each client tick calls a poll that checks the file's modification time at most once per
 * second. The poll reloads the file when that time changes and passes the resulting impact to the
 * adapter.
 */
package com.talrivio.polyglottooltip;

import com.talrivio.polyglottooltip.integration.jei.OptionalEmiSearchRefresh;
import com.talrivio.polyglottooltip.integration.storagedrawers.StorageDrawersNameHelper;
import com.talrivio.polyglottooltip.minecraft.MinecraftLanguageAdapter;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public final class FabricPolyglotTooltipClient implements ClientModInitializer {
    private static final long CONFIG_POLL_INTERVAL_NANOS = 1_000_000_000L;

    private Path configPath;
    /**
     * Long.MIN_VALUE never equals a real time or the -1 used for an unreadable file, so a failed
     * initial load is always retried by the first poll.
     */
    private long configModified = Long.MIN_VALUE;
    private long nextConfigPoll;

    @Override
    public void onInitializeClient() {
        configPath = FabricLoader.getInstance().getConfigDir().resolve("polyglottooltip.properties");
        // The modification time is recorded only on success, so a file that failed to load keeps
        // being retried.
        FabricConfigStore.LoadResult initialLoad = Config.load(configPath);
        if (initialLoad.successful()) {
            configModified = lastModified(configPath);
        }

        if (FabricLoader.getInstance().isModLoaded("emi")) {
            OptionalEmiSearchRefresh.register();
        }

        LanguageCache.registerSpecialNameResolver(StorageDrawersNameHelper::tryResolveSpecialName);

        MinecraftLanguageAdapter languageAdapter = MinecraftLanguageAdapter.getInstance();
        // The adapter is given the getter, not a value, so each call reads the display languages
        // current at that time.
        languageAdapter.configureLanguages(Config.DISPLAY_LANGUAGE::get);
        languageAdapter.registerDependentCacheInvalidator(ChineseScriptSearchMatcher::clearCaches);
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new IdentifiableResourceReloadListener() {
            @Override
            public class_2960 getFabricId() {
                return class_2960.method_60655("polyglottooltip", "languages");
            }

            @Override
            public CompletableFuture<Void> reload(PreparationBarrier barrier, ResourceManager manager,
                    ProfilerFiller preparations, ProfilerFiller applying, Executor background, Executor game) {
                // Both preparation and apply work are delegated to the adapter, which returns the
                // future that completes the reload.
                return languageAdapter.reload(barrier, manager, preparations, applying, background, game);
            }
        });

        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipFlag, lines) ->
                ItemTooltipAppender.append(stack, lines));
        // This runs on every client tick; the throttle inside applyExternalConfigChange limits the
        // file checks.
        ClientTickEvents.END_CLIENT_TICK.register(client -> applyExternalConfigChange());
    }

    private void applyExternalConfigChange() {
        long now = System.nanoTime();
        // With an interval of 1_000_000_000 ns, ticks within one second of the last check return
        // at once.
        if (now < nextConfigPoll) {
            return;
        }
        nextConfigPoll = now + CONFIG_POLL_INTERVAL_NANOS;

        // A missing file gives -1, which differs from a recorded time, so deleting the file makes
        // load recreate it with defaults. The stored -1 then differs from the new file's time, so
        // the next check reloads once more.
        long modified = lastModified(configPath);
        if (modified == configModified) {
            return;
        }

        FabricConfigStore.LoadResult loadResult = Config.load(configPath);
        if (!loadResult.successful()) {
            // configModified is left unchanged on failure, so the same file is tried again on the
            // next check, while the store logs the repeated read failure only once.
            return;
        }

        // The time read before loading is stored, so an edit made during the load still shows as a
        // change on the next check.
        configModified = modified;
        MinecraftLanguageAdapter.getInstance().configChanged(loadResult.impact());
    }

    private static long lastModified(Path path) {
        try {
            return Files.getLastModifiedTime(path).toMillis();
        } catch (IOException exception) {
            // -1 stands for a file whose time cannot be read, including one that does not exist.
            return -1L;
        }
    }
}
