/*
 * Publishes its guard on start into a static field that ModularUiTooltips reads; until then that
 * field is null and no fluid names are appended.
 */
package com.talrivio.polyglottooltip.legacy.integration.modularui;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

/** ModularUI2のネイティブRichTooltip連携を担当する。 */
public final class ModularUiIntegration implements Integration {

    public static final String MODID = "modularui";
    public static final String ID = "modularui";

    /**
     * Volatile so the guard written by start is visible to tooltip code running on other threads.
     */
    static volatile IntegrationGuard active;
    private final IntegrationGuard guard;

    public ModularUiIntegration(IntegrationGuard guard) {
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
        active = guard;
    }
}
