package com.talrivio.polyglottooltip.legacy.integration.controlling;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Activates a {@link ControllingSearch} and, after the search text changes, refreshes the keys of
 * an open controls screen that uses that search.
 */
public final class ControllingIntegration implements Integration {
    private final ControllingSearch search;
    private final IntegrationGuard guard;

    /** Set when the search is invalidated; the open screen is refreshed on the next client tick. */
    private volatile boolean stale;

    ControllingIntegration(ControllingSearch search, IntegrationGuard guard) {
        this.search = search;
        this.guard = guard;
    }

    @Override
    public String id() {
        return search.modid;
    }

    @Override
    public String modid() {
        return search.modid;
    }

    @Override
    public void start() {
        search.activate(guard);
        // The integration listens for client ticks so a refresh can wait for the end of one.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void invalidateSearch() {
        stale = true;
    }

    /** Refreshes the open controls screen once per invalidation, at the end of a client tick. */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Checking only the END phase gives at most one refresh per tick, however many
        // invalidations arrived since the last one.
        if (event.phase != TickEvent.Phase.END || !stale) return;
        // Cleared before refreshing, so an invalidation during the refresh schedules another one,
        // and cleared even with no matching screen open.
        stale = false;
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen instanceof RefreshableControlsScreen) {
            RefreshableControlsScreen controls = (RefreshableControlsScreen) screen;
            // Only a screen bound to this search is refreshed; Controlling and EnderModpackTweaks
            // each have their own instance and integration.
            if (controls.polyglot$search() == search) guard.run(controls::refreshKeys);
        }
    }
}
