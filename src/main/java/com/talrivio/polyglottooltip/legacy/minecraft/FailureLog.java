/*
 * Logs each failure only once per key and level, so repeated tooltip rendering does not flood the
 * log; the shared key set is concurrent and is never cleared here.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

final class FailureLog {
    private static final Logger LOGGER = LogManager.getLogger("polyglottooltip");
    private static final Set<String> SEEN =
            ConcurrentHashMap.newKeySet();

    private FailureLog() {
    }

    static void warn(String key, String message, Throwable error) {
        if (SEEN.add("warn:" + key)) {
            LOGGER.warn(message, error);
        }
    }

    static void debug(String key, String message, Throwable error) {
        if (SEEN.add("debug:" + key)) {
            LOGGER.debug(message, error);
        }
    }

    /**
     * Keys join the owner's class and the error's class, e.g.
     * "Foo|java.lang.NullPointerException", so each distinct pair is logged once.
     */
    static String failureKey(Object owner, Throwable error) {
        String ownerName = owner == null ? "null" : owner.getClass().getName();
        return ownerName + "|" + error.getClass().getName();
    }
}
