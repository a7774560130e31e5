/*
 * Captures the display-language list and the script-matching flag from Config when constructed, so
 * that two captures can be compared into a ReloadImpact.
 */
package com.talrivio.polyglottooltip;

import com.talrivio.polyglottooltip.core.ReloadImpact;

import java.util.ArrayList;
import java.util.List;

final class ConfigSnapshot {
    private final List<String> languages = new ArrayList<>(Config.DISPLAY_LANGUAGE.get());
    private final boolean scriptMatching = Config.ENABLE_CHINESE_SCRIPT_MATCHING.get();

    ReloadImpact diff(ConfigSnapshot next) {
        return ReloadImpact.between(languages, scriptMatching, next.languages, next.scriptMatching);
    }
}
