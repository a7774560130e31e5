/*
 * Keeps JEC's per-thread accelerator cache in step with its match context. Before each match it
 * compares the context's modification counter with the value this thread last saw, and it clears
 * this thread's accelerator entry when the two differ. The context is located by reflection once,
 * lazily, through a holder class. If that lookup fails, one warning is logged and beforeMatch does
 * nothing from then on.
 */
package com.talrivio.polyglottooltip.integration.jec;

import com.talrivio.polyglottooltip.PolyglotTooltip;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JecAcceleratorCacheGuard {
    private static final AtomicBoolean WARNING_LOGGED = new AtomicBoolean();

    private JecAcceleratorCacheGuard() {}

    /**
     * Call this on the thread that will run the match. The first call triggers the reflective
     * lookup in MatchContext.
     */
    public static void beforeMatch() {
        Guard guard = MatchContext.GUARD;
        if (guard != null) {
            guard.invalidate();
        }
    }

    /**
     * Requires an int field named modification and a ThreadLocal field named acc, checking their
     * types up front so a mismatch fails here rather than later. The ThreadLocal is read once, so
     * a later replacement of acc is not seen.
     */
    static Guard forContext(Object context) throws ReflectiveOperationException {
        Field modification = context.getClass().getDeclaredField("modification");
        Field accelerator = context.getClass().getDeclaredField("acc");
        if (modification.getType() != int.class
                || accelerator.getType() != ThreadLocal.class) {
            throw new NoSuchFieldException("Unexpected JEC accelerator fields");
        }

        modification.setAccessible(true);
        accelerator.setAccessible(true);
        return new Guard(context, modification, (ThreadLocal<?>) accelerator.get(context));
    }

    private static Guard findMatchContext() {
        try {
            // The class is loaded without initializing it; reading the static context field below
            // initializes it.
            Class<?> match = Class.forName(
                    "me.towdium.jecharacters.utils.Match",
                    false,
                    JecAcceleratorCacheGuard.class.getClassLoader()
            );
            return forContext(match.getField("context").get(null));
        } catch (ReflectiveOperationException | RuntimeException | LinkageError exception) {
            warnOnce(exception);
            return null;
        }
    }

    /**
     * The flag is shared by lookup and invalidation failures, so only the first problem of either
     * kind is logged.
     */
    private static void warnOnce(Throwable exception) {
        if (WARNING_LOGGED.compareAndSet(false, true)) {
            PolyglotTooltip.LOGGER.warn(
                    "Unable to refresh the installed JEC accelerator cache",
                    exception
            );
        }
    }

    // Holder class so the JEC lookup only happens on first use.
    private static final class MatchContext {
        /**
         * JVM class initialization runs this once, thread-safely, when beforeMatch first reads
         * GUARD.
         */
        private static final Guard GUARD = findMatchContext();
    }

    static final class Guard {
        private final Object context;
        private final Field modification;
        private final ThreadLocal<?> accelerator;
        /**
         * Holds the counter value this thread last acted on; it is null on a thread that has never
         * invalidated.
         */
        private final ThreadLocal<Integer> observedModification = new ThreadLocal<>();

        private Guard(Object context, Field modification, ThreadLocal<?> accelerator) {
            this.context = context;
            this.modification = modification;
            this.accelerator = accelerator;
        }

        void invalidate() {
            try {
                int current = modification.getInt(context);
                Integer observed = observedModification.get();
                // The first call on a thread always clears. For example, if the counter is 3 and
                // this thread saw 3, the cache is kept; once the counter becomes 4, this thread's
                // entry is removed and 4 is recorded.
                if (observed == null || observed != current) {
                    accelerator.remove();
                    observedModification.set(current);
                }
            } catch (ReflectiveOperationException | RuntimeException exception) {
                warnOnce(exception);
            }
        }
    }
}
