package com.talrivio.polyglottooltip.compat.figura;

import java.util.function.Supplier;

/** Marks, per thread, the span in which an item's hover name is being built. */
public final class FiguraEmojiContext {
    /**
     * Nesting depth per thread. Null means outside any span; the value is never 0.
     */
    private static final ThreadLocal<Integer> DEPTH = new ThreadLocal<>();

    private FiguraEmojiContext() {
    }

    public static void enterHoverName() {
        Integer depth = DEPTH.get();
        DEPTH.set(depth == null ? 1 : depth + 1);
    }

    public static void exitHoverName() {
        Integer depth = DEPTH.get();
        if (depth == null || depth <= 1) DEPTH.remove();
        else DEPTH.set(depth - 1);
    }

    public static <T> T supplyInHoverName(Supplier<T> supplier) {
        enterHoverName();
        try {
            return supplier.get();
        } finally {
            exitHoverName();
        }
    }
}
