package com.talrivio.polyglottooltip.legacy.integration.theoneprobe;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

/**
 * The One Probe integration: publishes its guard for the probe hooks.
 */
public final class TopIntegration implements Integration {

    public static final String ID = "top";
    public static final String MODID = "theoneprobe";

    /** The active integration's guard -- set in {@link #start()}. */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public TopIntegration(IntegrationGuard guard) {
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
        // Only the guard is published here, with no event registration. The field is volatile, so
        // hooks on other threads see it once start has run; before that it is null.
        active = guard;
    }
}
