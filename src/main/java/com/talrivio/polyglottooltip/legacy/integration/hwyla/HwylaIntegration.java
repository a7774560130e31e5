/*
 * Registers the HWYLA tooltip listener at most once and publishes its guard in the static field
 * that HwylaHud reads. The class lock makes concurrent starts agree on a single registration, and
 * a later start only replaces the published guard.
 */
package com.talrivio.polyglottooltip.legacy.integration.hwyla;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

import java.util.function.Consumer;

import net.minecraftforge.common.MinecraftForge;

/**
 * HWYLA tooltip-event adapter. The event listener is registered once; later starts only rebind
 * the active guard it dispatches through.
 */
public final class HwylaIntegration implements Integration {
    public static final String ID = "hwyla";
    public static final String MODID = "waila";

    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;
    private final Consumer<Object> register;

    public HwylaIntegration(IntegrationGuard guard) {
        this(guard, listener -> MinecraftForge.EVENT_BUS.register(listener));
    }

    HwylaIntegration(IntegrationGuard guard, Consumer<Object> register) {
        this.guard = guard;
        this.register = register;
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
        synchronized (HwylaIntegration.class) {
            if (active == null) {
                try {
                    // Probes for the event class without initializing it. If it is absent, start
                    // returns without registering or publishing the guard, so active stays null
                    // and a later start probes again.
                    Class.forName("mcp.mobius.waila.api.event.WailaTooltipEvent", false, getClass().getClassLoader());
                } catch (ClassNotFoundException absent) {
                    return;
                }
                register.accept(new HwylaHud());
            }
            active = guard;
        }
    }
}
