/*
 * Publishes the guard for the AE2 Fluid Crafting helpers when start runs. It registers no events
 * of its own. Until start runs, the shared guard stays null and those helpers return tooltip lines
 * unchanged.
 */
package com.talrivio.polyglottooltip.legacy.integration.ae2fc;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

public final class Ae2FluidCraftingIntegration implements Integration {

    public static final String ID = "ae2fc", MODID = "ae2fc";

    /**
     * Read by Ae2FluidCraftingTooltips. A null value turns off its drop and packet methods.
     */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public Ae2FluidCraftingIntegration(IntegrationGuard guard) { this.guard = guard; }

    @Override public String id() { return ID; }
    @Override public String modid() { return MODID; }
    @Override public void start() { active = guard; }
}
