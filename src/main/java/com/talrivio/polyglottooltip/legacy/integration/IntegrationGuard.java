package com.talrivio.polyglottooltip.legacy.integration;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;

/** Keeps one bad view from taking the others down: after repeated errors the integration switches itself off for the session. */
public final class IntegrationGuard {

    /** After this many errors, stop calling into the integration for the rest of the session. */
    public static final int FAILURE_LIMIT = 20;

    private final String id;
    private final BiConsumer<String, Throwable> warn;
    /**
     * The counter is atomic so failures reported from several threads are each counted exactly
     * once.
     */
    private final AtomicInteger failures = new AtomicInteger();

    /**
     * Volatile so every thread sees the switch-off. This class only ever sets it once and never
     * clears it.
     */
    private volatile String disabledReason;

    public IntegrationGuard(String id) {
        this(id, LogManager.getLogger("polyglottooltip")::warn);
    }

    public IntegrationGuard(String id, BiConsumer<String, Throwable> warn) {
        this.id = id;
        this.warn = warn;
    }

    public String id() {
        return id;
    }

    public boolean active() {
        return disabledReason == null;
    }

    /** Why the integration is off, or null while it is still running. */
    public String disabledReason() {
        return disabledReason;
    }

    public int failures() {
        return failures.get();
    }

    public void run(Runnable action) {
        if (!active()) {
            return;
        }

        try {
            action.run();
        } catch (RuntimeException | LinkageError e) {
            fail(e);
        }
    }

    public <T> T call(Supplier<T> action, T fallback) {
        if (!active()) {
            return fallback;
        }

        try {
            return action.get();
        } catch (RuntimeException | LinkageError e) {
            fail(e);
            return fallback;
        }
    }

    /** Only the error that trips the limit is logged: one warning, not twenty. */
    private void fail(Throwable error) {
        // Only the failure whose count equals FAILURE_LIMIT disables and logs. Failures 1 to 19
        // are silent, and any counted after the 20th, from calls already past active(), log
        // nothing more.
        if (failures.incrementAndGet() != FAILURE_LIMIT) {
            return;
        }

        this.disabledReason = FAILURE_LIMIT + " errors, last " + error;

        warn.accept("Disabled the " + id + " integration after " + FAILURE_LIMIT + " errors; the last one is attached."
                        + " It stays off until the game restarts."
                        + " Set integrations." + id + "=false in config/polyglottooltip.cfg to keep it off.",
                error);
    }
}
