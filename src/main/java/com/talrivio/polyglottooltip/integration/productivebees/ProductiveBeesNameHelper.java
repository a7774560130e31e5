package com.talrivio.polyglottooltip.integration.productivebees;

import com.talrivio.polyglottooltip.integration.ReflectionHelper;
import com.talrivio.polyglottooltip.minecraft.ComponentFactory;

import java.lang.reflect.Modifier;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class ProductiveBeesNameHelper {
    private ProductiveBeesNameHelper() {}

    /**
     * Bee-typed Productive Bees items (honeycombs, spawn eggs and the like) fill their name
     * template with the bee's name as text in the game language. The bee type is read from the
     * item class's static getBeeType(ItemStack) and the template is filled per language.
     */
    public static Optional<String> tryResolveSpecialName(
            ItemStack stack,
            Function<Component, Optional<String>> componentResolver
    ) {
        if (!"productivebees".equals(BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace())) return Optional.empty();
        return ReflectionHelper.findPublicMethod(stack.getItem().getClass(), "getBeeType", ItemStack.class)
                .filter(method -> Modifier.isStatic(method.getModifiers()))
                .flatMap(method -> ReflectionHelper.invoke(method, null, stack))
                .filter(ResourceLocation.class::isInstance)
                .map(type -> beeName((ResourceLocation) type))
                .flatMap(componentResolver)
                .flatMap(bee -> componentResolver.apply(ComponentFactory.translatable(stack.getItem().getDescriptionId(), bee)));
    }

    /** The name of a JEI bee ingredient, from its public getBeeType(); empty for anything else. */
    public static Optional<Component> tryCreateBeeIngredientName(Object ingredient) {
        return ingredient == null ? Optional.empty()
                : ReflectionHelper.invokeMethod(ingredient, "getBeeType", ResourceLocation.class)
                        .map(ProductiveBeesNameHelper::beeName);
    }

    /** Bee types are entity ids, so "productivebees:diamond_bee" is named by "entity.productivebees.diamond_bee". */
    private static Component beeName(ResourceLocation type) {
        return ComponentFactory.translatable("entity." + type.getNamespace() + "." + type.getPath());
    }
}
