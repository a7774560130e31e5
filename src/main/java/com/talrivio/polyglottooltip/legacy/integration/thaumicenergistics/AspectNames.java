package com.talrivio.polyglottooltip.legacy.integration.thaumicenergistics;

import com.talrivio.polyglottooltip.legacy.minecraft.KeyedNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;

import java.util.Collections;

import thaumcraft.api.aspects.Aspect;

/**
 * Resolves the secondary names of a Thaumcraft aspect from its lang key, built from the aspect tag.
 */
final class AspectNames {

    /** Prefix of an aspect's lang key; the aspect tag is the suffix. */
    static final String KEY_PREFIX = "tc.aspect.";

    private AspectNames() {}

    /**
     * A null aspect or a null tag gives no names. Otherwise the single lang key is the prefix plus
     * the tag, so a tag "x" looks up "tc.aspect.x".
     */
    static SecondaryNames of(Aspect aspect) {
        if (aspect == null || aspect.getTag() == null) {
            return SecondaryNames.EMPTY;
        }
        return KeyedNames.of(
                aspect.getLocalizedDescription(),
                Collections.singletonList(KEY_PREFIX + aspect.getTag()));
    }
}
