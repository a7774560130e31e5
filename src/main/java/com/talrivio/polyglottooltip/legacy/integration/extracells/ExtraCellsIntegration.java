package com.talrivio.polyglottooltip.legacy.integration.extracells;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Extra Cells integration: enables fluid search names and refreshes an open terminal after the
 * search is invalidated.
 */
public final class ExtraCellsIntegration implements Integration {
    public static final String ID = "extracells";
    public static final String MODID = "extracells";

    /** The guard of the started integration; {@code null} until {@link #start()}. */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    /** Set when the search is invalidated; the open terminal is refreshed on the next client tick. */
    private volatile boolean stale;

    public ExtraCellsIntegration(IntegrationGuard guard) {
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
        // Setting active first makes the static helpers in ExtraCellsFluids work before tick
        // events arrive.
        active = guard;
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void invalidateSearch() {
        // The cache is cleared at once so later searches rebuild their texts; the screen refresh
        // waits for the next client tick.
        ExtraCellsFluids.TEXT.clear();
        stale = true;
    }

    /** Refreshes the open terminal once per invalidation, at the end of a client tick. */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase, so several invalidations before one tick lead to a single refresh.
        if (event.phase != TickEvent.Phase.END || !stale) return;
        // Cleared before refreshing, so an invalidation during the refresh schedules another.
        stale = false;
        // The refresh goes through the guard like every other call into Extra Cells code.
        guard.run(ExtraCellsFluids::refreshOpenTerminal);
    }
}
