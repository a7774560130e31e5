/*
 * Drives MinecraftLanguageAdapter.reload by hand to check that a reload loads the display
 * languages and invalidates registered dependent caches. It also checks that an apply step runs
 * only for the newest reload whose configuration is still current. The reload helper lets
 * preparation finish at once and queues each apply step in a list, so the test picks when and in
 * what order they run.
 */
package com.talrivio.polyglottooltip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.minecraft.MinecraftLanguageAdapter;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.fml.loading.NeoForgeClient;
import org.junit.jupiter.api.Test;

class LanguageReloadTest {
    private static final Component STONE = Component.translatable("item.minecraft.stone");
    /**
     * Has no namespaces and no resources, so a reload over it finds no language files.
     */
    private static final ResourceManager NO_PACKS = new ResourceManager() {
        @Override
        public Set<String> getNamespaces() {
            return Set.of();
        }

        @Override
        public List<URL> getResourceStack(ResourceLocation location) {
            return List.of();
        }
    };

    @Test
    void aResourceReloadLoadsTheDisplayLanguagesAndInvalidatesDependentCaches() {
        AtomicInteger invalidations = new AtomicInteger();
        // Registered before use, so the one reload that use triggers must call it exactly once.
        MinecraftLanguageAdapter.getInstance().registerDependentCacheInvalidator(invalidations::incrementAndGet);
        ModernClient.use("en_us", "zh_cn", "ja_jp");
        // One name per display language: zh_cn and ja_jp, not the game language en_us.
        assertEquals(List.of("石头", "石"), LanguageCache.getInstance().resolveComponentsForAll(STONE));
        assertEquals(1, invalidations.get());
    }

    @Test
    void onlyTheNewestLoadIsAppliedAndALoadMadeStaleByAConfigChangeIsDropped() {
        NeoForgeClient client = ModernClient.use("en_us", "en_us");
        Config.DISPLAY_LANGUAGE.set(List.of("zh_cn"));
        List<Runnable> applies = new ArrayList<>();
        reload(NO_PACKS, applies);
        reload(client.minecraft().getResourceManager(), applies);
        // The newer reload, over the real resources, is applied first; the older one over NO_PACKS
        // then runs and must be ignored, leaving 石头 in place.
        applies.get(1).run();
        applies.get(0).run();
        assertEquals(List.of("石头"), LanguageCache.getInstance().resolveComponentsForAll(STONE));

        reload(client.minecraft().getResourceManager(), applies);
        // The languages change after this reload began, so its apply step is stale and the zh_cn
        // names remain.
        Config.DISPLAY_LANGUAGE.set(List.of("ja_jp"));
        applies.get(2).run();
        assertEquals(List.of("石头"), LanguageCache.getInstance().resolveComponentsForAll(STONE));
    }

    /**
     * completedFuture lets preparation go on at once, Runnable::run does the background work
     * inline, and applies::add queues each apply step instead of running it; both profilers are
     * null.
     */
    private static void reload(ResourceManager resources, List<Runnable> applies) {
        MinecraftLanguageAdapter.getInstance().reload(CompletableFuture::completedFuture, resources, null, null, Runnable::run, applies::add);
    }
}
