/*
 * Gives the whole mod one static Log4j logger under its mod id; the class cannot be instantiated.
 */
package com.talrivio.polyglottooltip;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Holds the mod's shared logger. */
public final class PolyglotTooltip {
    public static final Logger LOGGER = LogManager.getLogger("polyglottooltip");

    private PolyglotTooltip() {
    }
}
