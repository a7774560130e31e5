/*
 * Transforms an already resolved item name using the stack and a component resolver; returning
 * empty stops the decorator chain in ItemStackNameAdapter.
 */
package com.talrivio.polyglottooltip.minecraft;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemNameDecorator {
    Optional<String> decorate(
            ItemStack stack,
            String name,
            Function<Component, Optional<String>> componentResolver
    );
}
