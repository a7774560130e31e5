/*
 * Optional hook that may name a stack before its generated name is used; ItemStackNameAdapter
 * tries these in order and keeps the first non-empty result.
 */
package com.talrivio.polyglottooltip.minecraft;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface SpecialItemNameResolver {
    Optional<String> resolve(ItemStack stack, Function<Component, Optional<String>> componentResolver);
}
