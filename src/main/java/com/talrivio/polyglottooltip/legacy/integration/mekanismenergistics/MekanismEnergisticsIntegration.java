/*
 * Declares the Mekanism Energistics support under mod id "mekeng" and, when started, publishes its
 * guard into the static field that MekanismEnergisticsGases reads. Invalidating search clears that
 * class's cached search text.
 */
package com.talrivio.polyglottooltip.legacy.integration.mekanismenergistics;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

/** Mekanism Energistics gas表示を担当する。 */
public final class MekanismEnergisticsIntegration implements Integration {

    public static final String MODID = "mekeng";
    public static final String ID = "mekanismenergistics";

    /**
     * Null until start runs; volatile so static callers on other threads see the guard once it is
     * published.
     */
    static volatile IntegrationGuard active;
    private final IntegrationGuard guard;

    public MekanismEnergisticsIntegration(IntegrationGuard guard) {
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
        // Before this runs, MekanismEnergisticsGases.searchText returns its primary text
        // unchanged.
        active = guard;
    }

    @Override
    public void invalidateSearch() {
        MekanismEnergisticsGases.TEXT.clear();
    }
}
