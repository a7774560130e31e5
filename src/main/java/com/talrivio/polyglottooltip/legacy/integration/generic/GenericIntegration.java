package com.talrivio.polyglottooltip.legacy.integration.generic;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolvers;

/**
 * Adapts a {@link SpecialItemNameResolver} to the {@link Integration} lifecycle: the resolver
 * is registered when the integration starts.
 */
public final class GenericIntegration implements Integration {

    /** Id of the integration backed by {@link FormatNameResolver}. */
    public static final String FORMAT_ID = "generic-format";

    /** Id of the integration backed by {@link CompositeNameResolver}. */
    public static final String COMPOSITE_ID = "generic-composite";

    /** Id of the integration backed by {@link BareKeyResolver}. */
    public static final String BARE_KEY_ID = "generic-bare-key";

    private final String id;
    private final SpecialItemNameResolver resolver;

    /**
     * Private so that each id is only ever paired with the resolver type it names, through the
     * three factory methods.
     */
    private GenericIntegration(String id, SpecialItemNameResolver resolver) {
        this.id = id;
        this.resolver = resolver;
    }

    /** The format strategy. */
    public static GenericIntegration format(IntegrationGuard guard) {
        return new GenericIntegration(FORMAT_ID, new FormatNameResolver(guard));
    }

    /** The bare-key strategy. */
    public static GenericIntegration bareKey(IntegrationGuard guard) {
        return new GenericIntegration(BARE_KEY_ID, new BareKeyResolver(guard));
    }

    /** The composite strategy. */
    public static GenericIntegration composite(IntegrationGuard guard) {
        return new GenericIntegration(COMPOSITE_ID, new CompositeNameResolver(guard));
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String modid() {
        // Not tied to any mod.
        return null;
    }

    /**
     * Registration is deferred to start, so building an integration has no side effects until the
     * lifecycle starts it.
     */
    @Override
    public void start() {
        SpecialItemNameResolvers.register(resolver);
    }

    @Override
    public void invalidate() {
        // The reverse index is one static instance shared by all three strategies, so invalidating
        // any of them clears it for all; the next ReverseIndex.current() rebuilds it.
        ReverseIndex.invalidate();
    }
}
