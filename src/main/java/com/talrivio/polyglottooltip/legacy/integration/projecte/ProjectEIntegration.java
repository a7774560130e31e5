/*
 * Integration entry for ProjectE. start() publishes the guard that ProjectESearch.searchText
 * reads, and invalidateSearch() clears that class's search-text cache.
 */
package com.talrivio.polyglottooltip.legacy.integration.projecte;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

public final class ProjectEIntegration implements Integration {
    public static final String ID = "projecte";
    public static final String MODID = "projecte";

    /** The guard of the started integration; null until {@link #start()}. */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public ProjectEIntegration(IntegrationGuard guard) {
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
        // Until this runs, ProjectESearch.searchText returns its primary text unchanged.
        active = guard;
    }

    @Override
    public void invalidateSearch() {
        ProjectESearch.TEXT.clear();
    }
}
