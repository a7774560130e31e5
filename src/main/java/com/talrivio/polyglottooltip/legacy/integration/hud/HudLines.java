/*
 * Turns secondary-language names into prefixed HUD lines. A name is skipped when its plain form
 * (formatting codes removed, trimmed) is empty, already shown on the HUD, or repeated earlier in
 * the list.
 */
package com.talrivio.polyglottooltip.legacy.integration.hud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/** Builds plain-display secondary lines without mutating or deduplicating the native HUD tip. */
public final class HudLines {
    private static final Pattern FORMATTING = Pattern.compile("(?i)§[0-9a-fk-or]");

    private HudLines() {
    }

    public static List<String> compose(List<String> secondaryNames, String prefix, Collection<String> current) {
        if (secondaryNames == null || secondaryNames.isEmpty()) {
            return Collections.emptyList();
        }
        // Seeding the set with the plain forms of the current lines lets the add check below
        // reject both names already shown and duplicates within secondaryNames; for example
        // "§aEisen" is dropped when "Eisen" is already a line.
        Set<String> shown = new HashSet<>();
        if (current != null) {
            for (String line : current) {
                if (line != null) shown.add(plain(line));
            }
        }

        List<String> lines = new ArrayList<>();
        for (String name : secondaryNames) {
            if (name == null) continue;
            String normalized = plain(name);
            if (normalized.isEmpty() || !shown.add(normalized)) continue;
            lines.add((prefix == null ? "" : prefix) + name);
        }
        return lines;
    }

    static String plain(String value) {
        return FORMATTING.matcher(value).replaceAll("").trim();
    }
}
