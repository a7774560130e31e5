package com.talrivio.polyglottooltip.legacy.integration.carbonconfig;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

import java.util.List;

/**
 * CarbonConfig integration: keeps a node's saved index pointing at the node's actual position in
 * its list.
 */
public final class CarbonConfigIntegration implements Integration {
    /**
     * The two IDs are equal, so the integration and the mod it targets share one name.
     */
    public static final String ID = "carbonconfig";
    public static final String MODID = "carbonconfig";

    /** The guard of the started integration; {@code null} until {@link #start()}. */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public CarbonConfigIntegration(IntegrationGuard guard) {
        this.guard = guard;
    }

    /**
     * The position of {@code node} in {@code nodes}, or {@code index} when the integration is not
     * running, the list is missing or the node is not in it.
     */
    public static int savedIndex(List<?> nodes, Object node, int index) {
        IntegrationGuard guard = active;
        if (guard == null || nodes == null) return index;
        // The guard is given index as the value to use when the lookup does not complete.
        int position = guard.call(() -> nodes.indexOf(node), index);
        // indexOf gives -1 for a node not in the list, which falls back to index; a duplicated
        // node maps to its first position.
        return position < 0 ? index : position;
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
        // Publishing through the volatile field lets savedIndex on any thread see the started
        // guard.
        active = guard;
    }
}
