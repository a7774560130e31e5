package com.talrivio.polyglottooltip.legacy.integration;

/** One mod integration. */
public interface Integration {

    String id();

    /** The modid this integration needs, or null when it stands on its own. */
    String modid();

    void start();

    default void invalidateSearch() {
    }

    /**
     * A full invalidation also drops search state. Overrides should keep calling invalidateSearch
     * or do the same.
     */
    default void invalidate() {
        invalidateSearch();
    }
}
