// Stand-in for Malum's GeasEffectHandler.
package com.sammy.malum.core.handlers;

import com.sammy.malum.common.geas.GeasEffect;

import java.util.Optional;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public final class GeasEffectHandler {
    public static final DataComponentType<GeasEffect> STORED_EFFECT = new DataComponentType<>() {};

    private GeasEffectHandler() {
    }

    public static Optional<GeasEffect> getStoredGeasEffect(ItemStack stack) {
        return Optional.ofNullable(stack.get(STORED_EFFECT));
    }
}
