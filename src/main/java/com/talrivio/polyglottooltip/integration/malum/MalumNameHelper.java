/*
 * Adds the translated Geas effect type to a Geas item's name, for example "Name <Type>". Every
 * Malum class and method is found by name through reflection. Each lookup is cached per class, and
 * a failed lookup is cached as an empty Optional so it is not retried. decorateName checks the
 * item, then chains readEffect (a static handler call), two no-argument calls through invoke, and
 * appendType. A failure at any reflective step leaves the base name unchanged.
 */
package com.talrivio.polyglottooltip.integration.malum;

import com.talrivio.polyglottooltip.minecraft.ComponentFactory;
import com.talrivio.polyglottooltip.minecraft.ItemStackNameAdapter;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class MalumNameHelper {
    private static final String GEAS_ITEM = "com.sammy.malum.common.item.GeasItem";
    private static final String EFFECT_HANDLER = "com.sammy.malum.core.handlers.GeasEffectHandler";
    /**
     * Keyed by item class. An empty value records that the handler class or its method could not
     * be loaded.
     */
    private static final Map<Class<?>, Optional<Method>> HANDLERS = new ConcurrentHashMap<>();
    /**
     * Keyed first by target class and then by method name. Holds only public no-argument methods,
     * with misses stored as empty.
     */
    private static final Map<Class<?>, Map<String, Optional<Method>>> METHODS = new ConcurrentHashMap<>();

    private MalumNameHelper() {}

    public static Optional<String> decorateName(
            ItemStack stack,
            String baseName,
            Function<Component, Optional<String>> componentResolver
    ) {
        Class<?> itemClass = stack.getItem().getClass();
        // Items that are not Geas items, and stacks with a custom name that isLiteralName accepts,
        // keep the base name as it is.
        if (!isGeasItem(itemClass)
                || ItemStackNameAdapter.resolveCustomNameComponent(stack)
                        .filter(ItemStackNameAdapter::isLiteralName).isPresent()) {
            return Optional.of(baseName);
        }
        // Follows stored effect, then geasEffectType(), then getLangKey(). A null result, a
        // non-String or an empty key at any step leaves the name undecorated.
        Optional<String> typeKey = readEffect(itemClass, stack)
                .flatMap(value -> invoke(value, "geasEffectType"))
                .flatMap(value -> invoke(value, "getLangKey"))
                .filter(String.class::isInstance).map(String.class::cast)
                .filter(value -> !value.isEmpty());
        // decorateName returns empty only when appendType does, that is, when the resolver cannot
        // render the lang key.
        return typeKey.isPresent() ? appendType(baseName, typeKey.get(), componentResolver) : Optional.of(baseName);
    }

    static boolean isGeasItem(Class<?> itemClass) {
        // Walks up the superclasses so subclasses of the Geas item also count. Matching by name
        // needs no Malum class at compile time.
        for (Class<?> current = itemClass; current != null; current = current.getSuperclass()) {
            if (GEAS_ITEM.equals(current.getName())) return true;
        }
        return false;
    }

    private static Optional<?> readEffect(Class<?> itemClass, ItemStack stack) {
        var method = HANDLERS.computeIfAbsent(itemClass, key -> {
            try {
                // initialize=false loads the class without running its static initializers. The
                // item class's own loader is used to find it.
                Class<?> handler = Class.forName(EFFECT_HANDLER, false, key.getClassLoader());
                return Optional.of(handler.getMethod("getStoredGeasEffect", ItemStack.class));
            } catch (ReflectiveOperationException | RuntimeException | LinkageError ignored) {
                return Optional.empty();
            }
        });
        if (method.isEmpty()) return Optional.empty();
        try {
            Object value = method.get().invoke(null, stack);
            // The result is used only when the handler returns an Optional. Anything else,
            // including null, means there is no effect.
            return value instanceof Optional<?> optional ? optional : Optional.empty();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError ignored) {
            return Optional.empty();
        }
    }

    static Optional<Object> invoke(Object target, String name) {
        var method = METHODS.computeIfAbsent(target.getClass(), key -> new ConcurrentHashMap<>())
                .computeIfAbsent(name, key -> {
                    try {
                        return Optional.of(target.getClass().getMethod(key));
                    } catch (ReflectiveOperationException | RuntimeException | LinkageError ignored) {
                        return Optional.empty();
                    }
                });
        return method.flatMap(found -> {
            try {
                // A method that returns null gives empty, so the next step in the chain is
                // skipped.
                return Optional.ofNullable(found.invoke(target));
            } catch (ReflectiveOperationException | RuntimeException | LinkageError ignored) {
                return Optional.empty();
            }
        });
    }

    /**
     * Example: base "Ring" with a resolver that renders the key as "Haste" gives "Ring <Haste>".
     */
    static Optional<String> appendType(
            String baseName,
            String key,
            Function<Component, Optional<String>> componentResolver
    ) {
        return componentResolver.apply(ComponentFactory.translatable(key))
                .map(type -> baseName + " <" + type + ">");
    }
}
