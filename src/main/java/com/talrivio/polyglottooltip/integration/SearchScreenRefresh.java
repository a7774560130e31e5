/*
 * Counts search invalidations and asks the open screen to rebuild its search when it implements
 * Refreshable. Both steps happen on the client thread.
 */
package com.talrivio.polyglottooltip.integration;

import net.minecraft.client.Minecraft;

/** Generic refresh contract for mod search screens that expose no compatible cross-mod interface. */
public final class SearchScreenRefresh {
    private static long generation;

    private SearchScreenRefresh() {
    }

    public static long generation() {
        return generation;
    }

    public static void invalidate() {
        Minecraft minecraft = Minecraft.getInstance();
        Runnable action = () -> {
            generation++;
            if (minecraft.screen instanceof Refreshable refreshable) {
                refreshable.polyglot$refreshSearch();
            }
        };
        // Calls from other threads are queued onto the client thread, so the counter and the
        // screen are only touched there.
        if (minecraft.isSameThread()) action.run();
        else minecraft.execute(action);
    }

    public interface Refreshable {
        void polyglot$refreshSearch();
    }
}
