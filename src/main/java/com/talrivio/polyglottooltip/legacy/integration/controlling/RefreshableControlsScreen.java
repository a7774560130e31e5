package com.talrivio.polyglottooltip.legacy.integration.controlling;

/**
 * A controls screen whose key list can be rebuilt after the search text changes.
 */
public interface RefreshableControlsScreen {
    /**
     * Compared by identity to choose which integration refreshes this screen.
     */
    ControllingSearch polyglot$search();

    void refreshKeys();
}
