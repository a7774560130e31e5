package com.talrivio.polyglottooltip.legacy.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A secondary name together with the tooltip tokens that resolver substitution could not
 * resolve (a possibly-partial result). {@code untranslated} is empty when fully resolved.
 * Immutable.
 */
public final class ResolvedName {
    private final String name;
    /**
     * Never null: either the shared empty list or an unmodifiable copy.
     */
    private final List<String> untranslated;

    private ResolvedName(String name, List<String> untranslated) {
        this.name = name;
        this.untranslated = untranslated;
    }

    /** A fully-resolved result (no untranslated tokens), or {@code null} for no name. */
    public static ResolvedName of(String name) {
        return name == null ? null : new ResolvedName(name, Collections.<String>emptyList());
    }

    /** A possibly-partial result; an empty untranslated list collapses to {@link #of(String)}. */
    public static ResolvedName of(String name, List<String> untranslated) {
        // A null name yields null even when tokens are given, so no partial result exists without
        // a name.
        if (name == null) {
            return null;
        }
        return untranslated == null || untranslated.isEmpty()
                ? of(name)
                : new ResolvedName(name,
                        Collections.unmodifiableList(new ArrayList<String>(untranslated)));
    }

    public String name() {
        return name;
    }

    public List<String> untranslated() {
        return untranslated;
    }

    /** {@code true} when some tokens could not be resolved. */
    public boolean partial() {
        // Relies on untranslated never being null, which both factories ensure.
        return !untranslated.isEmpty();
    }
}
