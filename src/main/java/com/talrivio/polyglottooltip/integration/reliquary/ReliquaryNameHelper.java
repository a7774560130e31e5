/*
 * Builds the display name for Reliquary mob charms and charm fragments. It reads the stored entity
 * id through a static method on the item class and looks up that entity type. It then resolves the
 * entity's name and passes it as the argument to the item's translation key. Any other item, or
 * any step that fails, gives empty.
 */
package com.talrivio.polyglottooltip.integration.reliquary;

import com.talrivio.polyglottooltip.integration.ReflectionHelper;
import com.talrivio.polyglottooltip.minecraft.ComponentFactory;

import java.lang.reflect.Modifier;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

public final class ReliquaryNameHelper {
    private ReliquaryNameHelper() {}

    public static Optional<String> tryResolveSpecialName(
            ItemStack stack,
            Function<Component, Optional<String>> componentResolver
    ) {
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Only the items reliquary:mob_charm and reliquary:mob_charm_fragment are handled.
        if (itemId == null || !isSupportedItem(itemId.getNamespace(), itemId.getPath())) return Optional.empty();
        // Fragments use getEntityRegistryName and charms use getEntityEggRegistryName.
        String method = entityMethod(itemId.getPath());
        return readEntityId(stack.getItem().getClass(), method, stack)
                .flatMap(ReliquaryNameHelper::findEntity)
                .flatMap(entity -> resolveName(stack.getItem().getDescriptionId(), entity.getDescription(), componentResolver));
    }

    static boolean isSupportedItem(String namespace, String path) {
        return "reliquary".equals(namespace) && ("mob_charm".equals(path) || "mob_charm_fragment".equals(path));
    }

    static String entityMethod(String path) {
        return "mob_charm_fragment".equals(path) ? "getEntityRegistryName" : "getEntityEggRegistryName";
    }

    static Optional<ResourceLocation> readEntityId(Class<?> itemClass, String methodName, ItemStack stack) {
        // Only a public static method taking an ItemStack is accepted, and it is invoked with a
        // null receiver. A result that is not a ResourceLocation is discarded.
        return ReflectionHelper.findPublicMethod(itemClass, methodName, ItemStack.class)
                .filter(method -> Modifier.isStatic(method.getModifiers()))
                .flatMap(method -> ReflectionHelper.invoke(method, null, stack))
                .filter(ResourceLocation.class::isInstance)
                .map(ResourceLocation.class::cast);
    }

    private static Optional<EntityType<?>> findEntity(ResourceLocation id) {
        // An id with no registered entity type gives empty.
        return BuiltInRegistries.ENTITY_TYPE.getOptional(id);
    }

    static Optional<String> resolveName(
            String template,
            Component entityName,
            Function<Component, Optional<String>> componentResolver
    ) {
        // The entity name is resolved to a String first and then passed as the translation
        // argument. If either resolution comes back empty, the result is empty.
        return componentResolver.apply(entityName)
                .flatMap(entity -> componentResolver.apply(ComponentFactory.translatable(template, entity)))
                .map(ReliquaryNameHelper::expandNameFormatting);
    }

    static String expandNameFormatting(String name) {
        // The resolved text is returned as it is.
        return name;
    }
}
