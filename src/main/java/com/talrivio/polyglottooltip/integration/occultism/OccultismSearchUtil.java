package com.talrivio.polyglottooltip.integration.occultism;

import com.talrivio.polyglottooltip.minecraft.ItemStackSnapshotKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tooltip text of Occultism storage entries, cached for its search; dropped when languages change. */
public final class OccultismSearchUtil {
    private static final Map<ItemStackSnapshotKey, String> TOOLTIP_CACHE = new ConcurrentHashMap<>();

    private OccultismSearchUtil() {
    }

    public static void clearTooltipCache() {
        TOOLTIP_CACHE.clear();
    }
}
