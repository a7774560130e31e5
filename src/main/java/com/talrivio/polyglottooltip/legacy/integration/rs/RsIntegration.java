/*
 * Integration entry for Refined Storage. start() publishes the guard for RsSearch and registers
 * this instance on the Forge event bus. invalidateSearch() clears the cached search text and marks
 * it stale. The next END-phase client tick then clears the flag and re-sorts any open grid under
 * the guard.
 */
package com.talrivio.polyglottooltip.legacy.integration.rs;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public final class RsIntegration implements Integration {
    public static final String ID = "rs";
    public static final String MODID = "refinedstorage";

    /** The guard of the started integration; null until {@link #start()}. */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;
    /** Set when search text is invalidated; the open grid is re-sorted on the next client tick. */
    private volatile boolean stale;

    public RsIntegration(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public String id() {
        return ID;
    }

    @Override
    public String modid() {
        return MODID;
    }

    @Override
    public void start() {
        active = guard;
        // Without this registration, onClientTick never runs, so an invalidation would never
        // re-sort the open grid.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void invalidateSearch() {
        RsSearch.TEXT.clear();
        // The cache is emptied before the flag is raised, so the re-sort on the next tick rebuilds
        // text from scratch.
        stale = true;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase acts, giving at most one re-sort per tick however many invalidations
        // arrive.
        if (event.phase != TickEvent.Phase.END || !stale) return;
        // The flag is cleared before the refresh runs. An invalidation during the refresh
        // therefore raises it again for a later tick, and a failing refresh is not retried on
        // every tick.
        stale = false;
        guard.run(RsSearch::refreshOpenGrid);
    }
}
