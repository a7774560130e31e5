/*
 * Calls JEC's static Match.contains(String, CharSequence) through reflection, so matching works
 * only when that mod is installed, and reports the outcome as a Result instead of throwing. The
 * method is looked up once during class initialization. A missing class yields UNAVAILABLE
 * silently, while an incompatible one logs a single warning.
 */
package com.talrivio.polyglottooltip.integration.jec;

import com.talrivio.polyglottooltip.PolyglotTooltip;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JecMatchBridge {
    private static final AtomicBoolean WARNING_LOGGED = new AtomicBoolean();
    /**
     * This is null when JEC is absent or incompatible, and every contains call then returns
     * UNAVAILABLE.
     */
    private static final Method CONTAINS = findContains();

    private JecMatchBridge() {}

    public static Result contains(String candidate, CharSequence query) {
        if (CONTAINS == null) {
            return Result.UNAVAILABLE;
        }

        try {
            return ((Boolean) CONTAINS.invoke(null, candidate, query)).booleanValue()
                    ? Result.MATCH
                    : Result.NO_MATCH;
        } catch (IllegalAccessException
                | InvocationTargetException
                | ClassCastException
                | LinkageError
                | SecurityException exception) {
            // Exceptions thrown inside JEC arrive wrapped in InvocationTargetException. The
            // warning flag is shared with the lookup, so only the first problem is logged.
            warnOnce("Unable to invoke the installed JEC search matcher", exception);
            return Result.INVOCATION_FAILED;
        }
    }

    private static Method findContains() {
        try {
            Class<?> matchClass = Class.forName(
                    "me.towdium.jecharacters.utils.Match",
                    false,
                    JecMatchBridge.class.getClassLoader()
            );
            return matchClass.getMethod("contains", String.class, CharSequence.class);
        } catch (ClassNotFoundException ignored) {
            // JEC is an optional runtime dependency.
        } catch (NoSuchMethodException
                | LinkageError
                | SecurityException exception) {
            warnOnce("The installed JEC search matcher is incompatible", exception);
        }
        return null;
    }

    private static void warnOnce(String message, Throwable exception) {
        if (WARNING_LOGGED.compareAndSet(false, true)) {
            PolyglotTooltip.LOGGER.warn(message, exception);
        }
    }

    /**
     * Keeping UNAVAILABLE separate from INVOCATION_FAILED lets callers tell an absent JEC apart
     * from a call that broke.
     */
    public enum Result {
        MATCH,
        NO_MATCH,
        UNAVAILABLE,
        INVOCATION_FAILED
    }
}
