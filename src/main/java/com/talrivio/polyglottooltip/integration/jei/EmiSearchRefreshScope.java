/*
 * Marks, per thread, that a refresh action is running so that code on the same thread can test
 * isActive(). Nested runs keep a depth count, and the mark is removed only when the outermost run
 * ends.
 */
package com.talrivio.polyglottooltip.integration.jei;

public final class EmiSearchRefreshScope {
    private static final ThreadLocal<Integer> DEPTH = new ThreadLocal<>();

    private EmiSearchRefreshScope() {}

    public static boolean isActive() {
        return DEPTH.get() != null;
    }

    public static void run(RefreshAction action) throws ReflectiveOperationException {
        Integer previous = DEPTH.get();
        DEPTH.set(previous == null ? 1 : previous + 1);
        try {
            action.run();
        } finally {
            // This restores the previous depth even when the action throws; for example, depth 2
            // returns to 1, and depth 1 removes the mark.
            if (previous == null) {
                DEPTH.remove();
            } else {
                DEPTH.set(previous);
            }
        }
    }

    @FunctionalInterface
    public interface RefreshAction {
        void run() throws ReflectiveOperationException;
    }
}
