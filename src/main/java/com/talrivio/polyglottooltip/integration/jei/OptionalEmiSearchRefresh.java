/*
 * Refreshes or rebuilds EMI's search results through reflection, merging requests and deferring
 * them until EMI reports it has finished loading. Requests are merged in a shared
 * PendingRefreshState keyed by a registration token. SEARCH re-runs EMI's search with the current
 * query, while REBUILD first re-bakes the index inside EmiSearchRefreshScope and then searches.
 * Work runs on the Minecraft client thread, and while EMI is loading, at most one delayed retry
 * per token is queued. A claimed request is put back if EMI becomes unloaded; other failures drop
 * it and log a warning.
 */
package com.talrivio.polyglottooltip.integration.jei;

import com.talrivio.polyglottooltip.PolyglotTooltip;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;

public final class OptionalEmiSearchRefresh {
    private static final String EMI_API_CLASS = "dev.emi.emi.api.EmiApi";
    private static final String EMI_SEARCH_CLASS = "dev.emi.emi.search.EmiSearch";
    private static final String EMI_RELOAD_MANAGER_CLASS = "dev.emi.emi.runtime.EmiReloadManager";
    /**
     * This is the wait before a retry is handed back to the client thread.
     */
    private static final long RETRY_DELAY_MILLIS = 100L;
    private static final PendingRefreshState PENDING = new PendingRefreshState();
    /**
     * Holds the token that has a retry queued, guarded by the class lock.
     */
    private static Object retryRegistration;

    private OptionalEmiSearchRefresh() {}

    /**
     * registerIfAbsent returns the same token on repeated calls, so registering again keeps any
     * pending state and only replaces the bridge callbacks.
     */
    public static void register() {
        Object registration = PENDING.registerIfAbsent();
        JeiSearchRefreshBridge.setEmiRefreshActions(
                () -> scheduleRefresh(registration, RefreshKind.SEARCH),
                () -> scheduleRefresh(registration, RefreshKind.REBUILD)
        );
    }

    private static void scheduleRefresh(Object registration, RefreshKind kind) {
        // The request is recorded on the client thread, and a stale token makes request return
        // false, so nothing is flushed.
        Minecraft.getInstance().execute(() -> {
            if (PENDING.request(registration, kind)) {
                flushPendingRefresh(registration);
            }
        });
    }

    /**
     * Intended for callers already on the client thread. It does nothing until register() has
     * created a token.
     */
    static void refreshOnClientThread(boolean rebuildSearchIndex) {
        Object registration = PENDING.currentRegistration();
        if (registration != null
                && PENDING.request(
                        registration,
                        rebuildSearchIndex ? RefreshKind.REBUILD : RefreshKind.SEARCH
                )) {
            flushPendingRefresh(registration);
        }
    }

    private static void flushPendingRefresh(Object registration) {
        // Returns early when another flush has already emptied the pending kind, for example a
        // queued retry firing after a direct request already ran.
        if (!PENDING.hasPending(registration)) {
            return;
        }

        // This stays NONE until claim succeeds, which lets the catch block know whether there is
        // anything to restore.
        RefreshKind claimed = RefreshKind.NONE;
        try {
            ClassLoader loader = OptionalEmiSearchRefresh.class.getClassLoader();
            // EMI is still reloading; keep the request pending and try again later.
            if (!isEmiLoaded(loader)) {
                scheduleRetry(registration);
                return;
            }

            // Moves the pending kind into claimed. For example, SEARCH followed by REBUILD has
            // merged into REBUILD, which searches as well.
            claimed = PENDING.claim(registration);
            if (claimed == RefreshKind.NONE) {
                return;
            }

            Class<?> emiApi = Class.forName(EMI_API_CLASS, true, loader);
            Class<?> emiSearch = Class.forName(EMI_SEARCH_CLASS, true, loader);
            Method getSearchText = emiApi.getMethod("getSearchText");
            Method search = emiSearch.getMethod("search", String.class);
            // The query is read before any re-bake, and the same text is searched afterwards.
            String query = (String) getSearchText.invoke(null);

            if (claimed == RefreshKind.REBUILD) {
                // Running inside the scope lets code on this thread that reacts to the bake see
                // isActive() as true.
                EmiSearchRefreshScope.run(() -> emiSearch.getMethod("bake").invoke(null));
                // If EMI is no longer loaded after the bake, the REBUILD is restored and retried
                // rather than searching.
                if (!isEmiLoaded(loader)) {
                    PENDING.restore(registration);
                    scheduleRetry(registration);
                    return;
                }
            }
            search.invoke(null, query);
            PENDING.complete(registration);

            // Requests that arrived during this refresh are handled now instead of waiting for
            // another trigger.
            if (PENDING.hasPending(registration)) {
                flushPendingRefresh(registration);
            }
        } catch (ReflectiveOperationException | RuntimeException | LinkageError exception) {
            Throwable cause = unwrap(exception);
            // The failure happened before anything was claimed, for example in isEmiLoaded, so the
            // pending request is discarded.
            if (claimed == RefreshKind.NONE) {
                PENDING.drop(registration);
                PolyglotTooltip.LOGGER.warn("Unable to refresh EMI search results", cause);
                return;
            }

            try {
                // A failure while EMI is not loaded is treated as temporary, and the claimed kind
                // is re-queued.
                if (!isEmiLoaded(OptionalEmiSearchRefresh.class.getClassLoader())) {
                    PENDING.restore(registration);
                    scheduleRetry(registration);
                    return;
                }

                PENDING.drop(registration);
                PolyglotTooltip.LOGGER.warn("Unable to refresh EMI search results", cause);
            } catch (ReflectiveOperationException
                     | RuntimeException
                     | LinkageError readinessException) {
                PENDING.drop(registration);
                PolyglotTooltip.LOGGER.warn(
                        "Unable to determine EMI reload readiness",
                        unwrap(readinessException)
                );
            }
        }
    }

    /**
     * Unlike the JEC lookups, this initializes EMI's reload manager class.
     */
    private static boolean isEmiLoaded(ClassLoader loader) throws ReflectiveOperationException {
        Class<?> reloadManager = Class.forName(EMI_RELOAD_MANAGER_CLASS, true, loader);
        return (boolean) reloadManager.getMethod("isLoaded").invoke(null);
    }

    private static void scheduleRetry(Object registration) {
        synchronized (OptionalEmiSearchRefresh.class) {
            // Skips when a retry for this token is already queued or nothing is pending.
            if (retryRegistration == registration || !PENDING.hasPending(registration)) {
                return;
            }
            retryRegistration = registration;
        }

        // The delayed executor waits off-thread and then hands the flush back to the client
        // thread.
        CompletableFuture.delayedExecutor(RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .execute(() -> Minecraft.getInstance().execute(() -> {
                    synchronized (OptionalEmiSearchRefresh.class) {
                        // The marker is cleared before flushing so that this flush can queue a new
                        // retry if EMI is still loading.
                        if (retryRegistration == registration) {
                            retryRegistration = null;
                        }
                    }
                    flushPendingRefresh(registration);
                }));
    }

    private static Throwable unwrap(Throwable exception) {
        // Reflective calls wrap EMI's exceptions, so the real cause is logged instead.
        return exception instanceof InvocationTargetException invocation
                && invocation.getCause() != null ? invocation.getCause() : exception;
    }

    enum RefreshKind {
        NONE,
        SEARCH,
        REBUILD;

        /**
         * Uses the declaration order NONE < SEARCH < REBUILD and keeps the larger value; for
         * example, merge(SEARCH, REBUILD) is REBUILD, since a rebuild is followed by a search.
         */
        private static RefreshKind merge(RefreshKind first, RefreshKind second) {
            return first.ordinal() >= second.ordinal() ? first : second;
        }
    }

    /**
     * Every method synchronizes on the instance, and each method that uses the token does nothing
     * when given one that does not match the stored token. registerIfAbsent never replaces an
     * existing token.
     */
    static final class PendingRefreshState {
        private Object registration;
        private RefreshKind pending = RefreshKind.NONE;
        /**
         * Holds the kind currently being run so restore can re-queue it.
         */
        private RefreshKind claimed = RefreshKind.NONE;

        synchronized Object registerIfAbsent() {
            if (registration == null) {
                registration = new Object();
            }
            return registration;
        }

        synchronized Object currentRegistration() {
            return registration;
        }

        synchronized boolean request(Object expectedRegistration, RefreshKind kind) {
            if (registration != expectedRegistration || kind == RefreshKind.NONE) {
                return false;
            }
            pending = RefreshKind.merge(pending, kind);
            return true;
        }

        synchronized boolean hasPending(Object expectedRegistration) {
            return registration == expectedRegistration && pending != RefreshKind.NONE;
        }

        synchronized RefreshKind claim(Object expectedRegistration) {
            if (registration != expectedRegistration) {
                return RefreshKind.NONE;
            }
            claimed = pending;
            pending = RefreshKind.NONE;
            return claimed;
        }

        synchronized void restore(Object expectedRegistration) {
            if (registration == expectedRegistration) {
                // The in-flight kind is merged with anything requested meanwhile, so a REBUILD in
                // flight plus a new SEARCH becomes REBUILD.
                pending = RefreshKind.merge(pending, claimed);
                claimed = RefreshKind.NONE;
            }
        }

        synchronized void complete(Object expectedRegistration) {
            if (registration == expectedRegistration) {
                claimed = RefreshKind.NONE;
            }
        }

        synchronized void drop(Object expectedRegistration) {
            if (registration == expectedRegistration) {
                pending = RefreshKind.NONE;
                claimed = RefreshKind.NONE;
            }
        }
    }
}
