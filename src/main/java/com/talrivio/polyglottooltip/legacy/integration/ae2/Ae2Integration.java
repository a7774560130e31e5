/*
 * Keeps the AE2 search text in step with language changes. start publishes the guard in the shared
 * static that the other AE2 helpers read, then subscribes to client ticks. invalidateSearch drops
 * the cached search text and raises a flag. At the end of the next client tick, the flag is
 * lowered and any open terminal is refreshed under the guard.
 */
package com.talrivio.polyglottooltip.legacy.integration.ae2;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public final class Ae2Integration implements Integration {

    public static final String ID = "ae2", MODID = "appliedenergistics2";

    /**
     * Null until start runs; other AE2 helpers read it to decide whether to act and to run their
     * work under the guard.
     */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;
    /**
     * Set from invalidateSearch and read on the client tick, so several invalidations before one
     * tick cause only one refresh.
     */
    private volatile boolean stale;

    public Ae2Integration(IntegrationGuard guard) { this.guard = guard; }

    @Override public String id() { return ID; }
    @Override public String modid() { return MODID; }

    @Override
    public void start() {
        active = guard;
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override public void invalidateSearch() { Ae2Search.TEXT.clear(); stale = true; }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !stale) return;
        // Lowered before the refresh, so an invalidation that arrives during the refresh is kept
        // for the next tick.
        stale = false;
        guard.run(Ae2Search::refreshOpenTerminal);
    }
}
