/*
 * Static shortcuts for creating empty, literal and translatable chat components, each returning a
 * MutableComponent straight from the matching Component factory.
 */
package com.talrivio.polyglottooltip.minecraft;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class ComponentFactory {
    private ComponentFactory() {
    }

    public static MutableComponent empty() {
        return Component.empty();
    }

    public static MutableComponent literal(String value) {
        return Component.literal(value);
    }

    public static MutableComponent translatable(String key, Object... args) {
        return Component.translatable(key, args);
    }
}
