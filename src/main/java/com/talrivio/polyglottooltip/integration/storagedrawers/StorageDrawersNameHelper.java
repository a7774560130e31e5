package com.talrivio.polyglottooltip.integration.storagedrawers;

import com.talrivio.polyglottooltip.integration.ReflectionHelper;
import com.talrivio.polyglottooltip.minecraft.ComponentFactory;

import java.lang.reflect.Modifier;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class StorageDrawersNameHelper {
    private StorageDrawersNameHelper() {}

    /**
     * Framed drawers fill their name template with the name of the block they are framed with, as
     * text in the game language. The material stack is read from the item class's static
     * getMaterial(ItemStack) and the template is filled per language. Unframed drawers give empty.
     */
    public static Optional<String> tryResolveSpecialName(
            ItemStack stack,
            Function<Component, Optional<String>> componentResolver
    ) {
        if (!"storagedrawers".equals(BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace())) return Optional.empty();
        return ReflectionHelper.findPublicMethod(stack.getItem().getClass(), "getMaterial", ItemStack.class)
                .filter(method -> Modifier.isStatic(method.getModifiers()))
                .flatMap(method -> ReflectionHelper.invoke(method, null, stack))
                .filter(ItemStack.class::isInstance)
                .map(ItemStack.class::cast)
                .filter(material -> !material.isEmpty())
                .flatMap(material -> componentResolver.apply(material.getHoverName()))
                .flatMap(material -> componentResolver.apply(
                        ComponentFactory.translatable(stack.getItem().getDescriptionId(), material)));
    }
}
