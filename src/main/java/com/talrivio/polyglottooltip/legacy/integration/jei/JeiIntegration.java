/*
 * On start, connects the JEI search glue to the given guard and registers for client ticks; it
 * also appends secondary fluid names to JEI fluid tooltips. invalidateSearch only sets a flag. The
 * next end-of-tick handler clears the flag and asks JeiSearch to rebuild the tracked index if its
 * generation is outdated, then lets pending indexing continue.
 */
package com.talrivio.polyglottooltip.legacy.integration.jei;

import com.talrivio.polyglottooltip.legacy.integration.IngredientTooltips;
import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;

import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** JEI/HEI adapter: attaches {@link JeiSearch} and drives its indexing from the client tick. */
public final class JeiIntegration implements Integration {
    public static final String ID = "jei";
    public static final String MODID = "jei";

    /**
     * Static so the static fluidTooltip hook can reach the guard of the most recently started
     * instance; it stays null until start runs.
     */
    private static volatile IntegrationGuard active;

    private final IntegrationGuard guard;
    private volatile boolean stale;

    public JeiIntegration(IntegrationGuard guard) {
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
        JeiSearch.attach(guard);
        active = guard;
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** Appends the fluid's secondary names to a JEI fluid tooltip. */
    public static void fluidTooltip(FluidStack stack, List<String> tooltip) {
        IngredientTooltips.append(active, tooltip, () -> FluidSecondaryNames.names(stack));
    }

    /* Marks the search index stale; the next client tick refreshes it. */
    @Override
    public void invalidateSearch() {
        stale = true;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase runs the refresh and indexing once per tick instead of
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (stale) {
            stale = false;
            JeiSearch.refresh();
        }
        JeiSearch.indexPending();
    }
}
