package com.talrivio.polyglottooltip.legacy.integration.integratedterminals;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

/**
 * IntegratedTerminals integration; the search hooks live in {@link IntegratedTerminalsSearch}.
 */
public final class IntegratedTerminalsIntegration implements Integration {
    public static final String ID = "integratedterminals";
    public static final String MODID = "integratedterminals";

    /**
     * Read by IntegratedTerminalsSearch. While null, every search hook reports no match.
     */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public IntegratedTerminalsIntegration(IntegrationGuard guard) {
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
        // No listener is registered here, so repeated starts only swap the guard.
        active = guard;
    }

    /* Drops the cached search text so it is rebuilt from the current secondary names. */
    @Override
    public void invalidateSearch() {
        IntegratedTerminalsSearch.TEXT.clear();
    }
}
