/*
 * Publishes the guard for BetterP2PSearch when start runs. No events are registered. While the
 * shared guard is null, BetterP2PSearch returns the primary name unchanged.
 */
package com.talrivio.polyglottooltip.legacy.integration.betterp2p;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

public final class BetterP2PIntegration implements Integration {

    public static final String ID = "betterp2p", MODID = "betterp2p";

    /**
     * Read by BetterP2PSearch to decide whether search text is extended.
     */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public BetterP2PIntegration(IntegrationGuard guard) { this.guard = guard; }

    @Override public String id() { return ID; }
    @Override public String modid() { return MODID; }
    @Override public void start() { active = guard; }
}
