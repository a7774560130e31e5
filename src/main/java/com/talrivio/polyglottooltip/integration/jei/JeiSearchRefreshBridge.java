/*
 * Holds the refresh and index-rebuild callbacks of the current search runtime and of EMI, and
 * forwards refreshResults and rebuildSearchIndex to them. The runtime callback always runs first,
 * and EMI's runs after it unless the runtime was registered as handling EMI itself. Both slots
 * start as no-op holders, so calls made before registration or after clearing do nothing. Each
 * slot is replaced as a single immutable object through a volatile field.
 */
package com.talrivio.polyglottooltip.integration.jei;

public final class JeiSearchRefreshBridge {
    /**
     * A single no-op is shared by both NONE holders.
     */
    private static final Runnable NO_OP = () -> {
        // No search runtime is currently available.
    };

    private static volatile RuntimeActions runtimeActions = RuntimeActions.NONE;
    private static volatile RefreshActions emiActions = RefreshActions.NONE;

    private JeiSearchRefreshBridge() {}

    /**
     * Registers a runtime that does not handle EMI, so EMI's callbacks still run after it.
     */
    public static void setRefreshActions(Runnable refreshResults, Runnable rebuildSearchIndex) {
        setRefreshActions(refreshResults, rebuildSearchIndex, false);
    }

    public static void setRefreshActions(
            Runnable refreshResults,
            Runnable rebuildSearchIndex,
            boolean handlesEmi
    ) {
        // The whole holder is swapped at once, so a concurrent caller sees either the old pair and
        // flag or the new ones, never a mix.
        runtimeActions = new RuntimeActions(refreshResults, rebuildSearchIndex, handlesEmi);
    }

    public static void clearRefreshActions() {
        runtimeActions = RuntimeActions.NONE;
    }

    public static void setEmiRefreshActions(Runnable refreshResults, Runnable rebuildSearchIndex) {
        emiActions = new RefreshActions(refreshResults, rebuildSearchIndex);
    }

    static void clearEmiRefreshActions() {
        emiActions = RefreshActions.NONE;
    }

    public static void refreshResults() {
        // The volatile field is read once so the action and handlesEmi come from the same
        // registration.
        RuntimeActions runtime = runtimeActions;
        runtime.refreshResults().run();
        if (!runtime.handlesEmi()) {
            // emiActions is read at call time, independently of the runtime snapshot.
            emiActions.refreshResults().run();
        }
    }

    public static void rebuildSearchIndex() {
        RuntimeActions runtime = runtimeActions;
        runtime.rebuildSearchIndex().run();
        if (!runtime.handlesEmi()) {
            emiActions.rebuildSearchIndex().run();
        }
    }

    /**
     * The EMI slot's pair of callbacks; RuntimeActions adds the handlesEmi flag.
     */
    private static final class RefreshActions {
        private static final RefreshActions NONE = new RefreshActions(NO_OP, NO_OP);

        private final Runnable refreshResults;
        private final Runnable rebuildSearchIndex;

        private RefreshActions(Runnable refreshResults, Runnable rebuildSearchIndex) {
            this.refreshResults = refreshResults;
            this.rebuildSearchIndex = rebuildSearchIndex;
        }

        public Runnable refreshResults() {
            return refreshResults;
        }

        public Runnable rebuildSearchIndex() {
            return rebuildSearchIndex;
        }
    }

    private static final class RuntimeActions {
        /**
         * NONE has handlesEmi set to false, so EMI callbacks still fire when no runtime is
         * registered.
         */
        private static final RuntimeActions NONE = new RuntimeActions(NO_OP, NO_OP, false);

        private final Runnable refreshResults;
        private final Runnable rebuildSearchIndex;
        private final boolean handlesEmi;

        private RuntimeActions(
                Runnable refreshResults,
                Runnable rebuildSearchIndex,
                boolean handlesEmi
        ) {
            this.refreshResults = refreshResults;
            this.rebuildSearchIndex = rebuildSearchIndex;
            this.handlesEmi = handlesEmi;
        }

        public Runnable refreshResults() {
            return refreshResults;
        }

        public Runnable rebuildSearchIndex() {
            return rebuildSearchIndex;
        }

        public boolean handlesEmi() {
            return handlesEmi;
        }
    }
}
