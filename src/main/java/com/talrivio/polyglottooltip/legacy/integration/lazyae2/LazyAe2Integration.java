package com.talrivio.polyglottooltip.legacy.integration.lazyae2;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

/**
 * LazyAE2 (modid threng) integration: publishes its guard on start and clears
 * the cached search text when searches are invalidated.
 */
public final class LazyAe2Integration implements Integration {

    public static final String ID = "lazyae2";
    public static final String MODID = "threng";

    /** Guard of the live integration, null until started. */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public LazyAe2Integration(IntegrationGuard guard) {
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
        // Published through a volatile field so search threads see it; it stays set after start,
        // and guard.active() decides whether it is used.
        active = this.guard;
    }

    @Override
    public void invalidateSearch() {
        // Empties the search text cache shared with LazyAe2Search.
        LazyAe2Search.TEXT.clear();
    }
}
