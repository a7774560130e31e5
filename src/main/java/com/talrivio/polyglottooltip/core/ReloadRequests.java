package com.talrivio.polyglottooltip.core;

/** Publishes only the result of the newest reload request. */
public final class ReloadRequests {
    private long latest;

    public synchronized long begin() {
        return ++latest;
    }

    /**
     * Runs the action only if begin() has not been called again since this request started.
     */
    public synchronized void apply(long request, Runnable action) {
        if (request == latest) action.run();
    }
}
