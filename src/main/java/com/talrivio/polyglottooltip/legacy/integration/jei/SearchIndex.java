package com.talrivio.polyglottooltip.legacy.integration.jei;

/**
 * JeiSearch tracks one implementation at a time, held weakly.
 */
public interface SearchIndex {
    /** The search generation this index was built for. */
    int polyglot$generation();

    /** Rebuilds the index for the current search generation. */
    void polyglot$rebuild();

    /** Indexes pending elements, bounded by {@code budgetNanos}. */
    void polyglot$indexPending(long budgetNanos);
}
