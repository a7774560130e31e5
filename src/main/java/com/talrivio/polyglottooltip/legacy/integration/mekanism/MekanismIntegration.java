/*
 * Starts the Mekanism integration. start publishes the guard in the static active field, which the
 * gas and item-name helpers read, then hands one MekanismNameResolver to the registration
 * consumer. The package constructor lets the class loader and registration sink be swapped; the
 * public one uses this class's loader and SpecialItemNameResolvers.
 */
package com.talrivio.polyglottooltip.legacy.integration.mekanism;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolvers;

import java.util.function.Consumer;

import org.apache.logging.log4j.LogManager;

/** Lifecycle of the Mekanism integration. */
public final class MekanismIntegration implements Integration {

    public static final String ID = "mekanism";
    public static final String MODID = "mekanism";

    /** The live guard, null until started. */
    static volatile IntegrationGuard active;
    // The item name resolver is registered only once, even if started again.
    static boolean resolverRegistered;

    private final IntegrationGuard guard;
    private final ClassLoader loader;
    private final Consumer<MekanismNameResolver> register;

    public MekanismIntegration(IntegrationGuard guard) {
        this(guard, MekanismIntegration.class.getClassLoader(), SpecialItemNameResolvers::register);
    }

    MekanismIntegration(IntegrationGuard guard, ClassLoader loader, Consumer<MekanismNameResolver> register) {
        this.guard = guard;
        this.loader = loader;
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
        // The class lock keeps resolverRegistered and the registration in step when start runs
        // more than once; active is still updated on every call, even after registration.
        synchronized (MekanismIntegration.class) {
            active = this.guard;
            if (resolverRegistered) {
                return;
            }
            try {
                register.accept(new MekanismNameResolver(this.loader));
                // The flag is set only after a successful accept, so a failed resolver build
                // leaves it false and a later start tries again.
                resolverRegistered = true;
            } catch (ReflectiveOperationException | LinkageError error) {
                // Without the expected Mekanism API only item names are skipped.
                LogManager.getLogger("polyglottooltip").warn("Skipped Mekanism item names: API unavailable", error);
            }
        }
    }
}
