/*
 * Returns the display name that EMI gives for a tag key, by way of EmiTagKey.
 */
package com.talrivio.polyglottooltip.integration.emi;

import dev.emi.emi.runtime.EmiTagKey;

import net.minecraft.class_2561;
import net.minecraft.class_6862;

public final class EmiTagNameHelper {
    private EmiTagNameHelper() {
    }

    public static class_2561 getTagName(class_6862<?> key) {
        return EmiTagKey.of(key).getTagName();
    }
}
