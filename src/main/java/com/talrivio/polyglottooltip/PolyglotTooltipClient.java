/*
 * Wires the mod into the NeoForge client lifecycle. The constructor registers the client config
 * and its screen, then registers name resolvers, a decorator and cache-clearing callbacks with
 * LanguageCache and MinecraftLanguageAdapter. Static handlers register the adapter as a resource
 * reload listener and pass every tooltip to ItemTooltipAppender. On config load or reload, they
 * capture a ConfigSnapshot and hand its difference from the last capture to the adapter on the
 * client thread.
 */
package com.talrivio.polyglottooltip;

import com.talrivio.polyglottooltip.core.ReloadImpact;
import com.talrivio.polyglottooltip.integration.SearchScreenRefresh;
import com.talrivio.polyglottooltip.integration.arsnouveau.ArsNouveauNameHelper;
import com.talrivio.polyglottooltip.integration.industrialforegoing.IndustrialForegoingNameHelper;
import com.talrivio.polyglottooltip.integration.jei.OptionalEmiSearchRefresh;
import com.talrivio.polyglottooltip.integration.malum.MalumNameHelper;
import com.talrivio.polyglottooltip.integration.occultism.OccultismSearchUtil;
import com.talrivio.polyglottooltip.integration.productivebees.ProductiveBeesNameHelper;
import com.talrivio.polyglottooltip.integration.reliquary.ReliquaryNameHelper;
import com.talrivio.polyglottooltip.integration.storagedrawers.StorageDrawersNameHelper;
import com.talrivio.polyglottooltip.minecraft.MinecraftLanguageAdapter;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Mod entrypoint for the client-side lifecycle.
 */
@Mod(value = "polyglottooltip", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "polyglottooltip", value = Dist.CLIENT)
public class PolyglotTooltipClient {
    /**
     * Last applied config capture. It is read and written only inside the client-thread task, and
     * it stays null until the first config event, which forces a full language reload.
     */
    private static ConfigSnapshot previous;

    public PolyglotTooltipClient(ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        container.registerExtensionPoint(IConfigScreenFactory.class, (IConfigScreenFactory) ConfigurationScreen::new);
        initializeLanguageSupport();
    }

    private static void initializeLanguageSupport() {
        if (ModList.get().isLoaded("emi")) {
            OptionalEmiSearchRefresh.register();
        }
        // Appended in this order, and LanguageCache passes its list to the name adapter in the
        // same order.
        LanguageCache.registerSpecialNameResolver(ArsNouveauNameHelper::tryResolveSpecialName);
        LanguageCache.registerSpecialNameResolver(IndustrialForegoingNameHelper::tryResolveSpecialName);
        LanguageCache.registerSpecialNameResolver(ProductiveBeesNameHelper::tryResolveSpecialName);
        LanguageCache.registerSpecialNameResolver(StorageDrawersNameHelper::tryResolveSpecialName);
        LanguageCache.registerSpecialNameResolver(ReliquaryNameHelper::tryResolveSpecialName);
        LanguageCache.registerNameDecorator(MalumNameHelper::decorateName);

        MinecraftLanguageAdapter languageAdapter = MinecraftLanguageAdapter.getInstance();
        // Passed as a supplier, so the adapter reads the language list when it needs it rather
        // than a value fixed during construction.
        languageAdapter.configureLanguages(Config.DISPLAY_LANGUAGE::get);
        // Each callback is handed to the adapter to clear a cache built from language data.
        languageAdapter.registerDependentCacheInvalidator(OccultismSearchUtil::clearTooltipCache);
        languageAdapter.registerDependentCacheInvalidator(ChineseScriptSearchMatcher::clearCaches);
        languageAdapter.registerDependentCacheInvalidator(SearchScreenRefresh::invalidate);
    }

    @SubscribeEvent
    public static void onRegisterReloadListeners(RegisterClientReloadListenersEvent event) {
        event.registerReloadListener(MinecraftLanguageAdapter.getInstance());
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemTooltipAppender.append(event.getItemStack(), event.getToolTip());
    }

    @SubscribeEvent
    public static void onConfigReloading(ModConfigEvent.Reloading event) {
        // Only this mod's client spec, compared by identity, triggers a refresh.
        if (event.getConfig().getSpec() == Config.SPEC) {
            refreshLanguageState();
        }
    }

    @SubscribeEvent
    public static void onConfigLoading(ModConfigEvent.Loading event) {
        if (event.getConfig().getSpec() == Config.SPEC) {
            refreshLanguageState();
        }
    }

    private static void refreshLanguageState() {
        // Captured when the event fires, so the snapshot holds the values just loaded even though
        // the comparison runs later.
        ConfigSnapshot next = new ConfigSnapshot();
        // Compare and apply on the client thread so config events never race the language adapter.
        Minecraft.getInstance().execute(() -> {
            // The first run has nothing to compare with, so everything reloads; later runs reload
            // only what the diff reports.
            var impact = previous == null
                    ? ReloadImpact.FULL_LANGUAGE_RELOAD
                    : previous.diff(next);
            // Stored before configChanged so that the next event diffs against the values now
            // being applied.
            previous = next;
            MinecraftLanguageAdapter.getInstance().configChanged(impact);
        });
    }
}
