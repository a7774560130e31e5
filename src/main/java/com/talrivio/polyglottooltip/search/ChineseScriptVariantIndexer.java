package com.talrivio.polyglottooltip.search;

import com.talrivio.polyglottooltip.core.ChineseScriptPolicy;

import java.util.function.BiConsumer;

/** Indexes a search key under its other script forms too, so either form finds the value. */
public final class ChineseScriptVariantIndexer {
    private ChineseScriptVariantIndexer() {
    }

    /** The key itself is left to the caller, which has already indexed it. */
    public static <T> void putVariants(String key, T value, BiConsumer<String, ? super T> sink) {
        if (!ChineseScriptSearchMatcher.isEnabled()) return;
        for (String variant : ChineseScriptPolicy.scriptVariants(key, true)) {
            if (!variant.equals(key)) sink.accept(variant, value);
        }
    }
}
