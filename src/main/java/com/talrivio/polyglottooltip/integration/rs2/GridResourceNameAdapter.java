/*
 * Reads a list of names from any resource object through reflection. It prefers a public
 * no-argument getSearchableNames that returns an Iterable, falls back to a public getName
 * returning String wrapped in a one-element list, and otherwise yields an empty list. The choice
 * is made once per runtime class and cached, so later calls for the same class skip the reflective
 * lookup.
 */
package com.talrivio.polyglottooltip.integration.rs2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

final class GridResourceNameAdapter {
    /**
     * ClassValue computes the accessor lazily for each class and keeps it, so every instance of
     * one class shares one strategy.
     */
    private static final ClassValue<PrimaryNamesAccessor> ACCESSORS = new ClassValue<>() {
        @Override
        protected PrimaryNamesAccessor computeValue(Class<?> type) {
            Method searchableNames = findPublicMethod(type, "getSearchableNames", Iterable.class);
            if (searchableNames != null) {
                // invoke returns null when the call fails, so this accessor can return null
                // instead of an empty iterable.
                return resource -> castIterable(invoke(searchableNames, resource));
            }

            Method name = findPublicMethod(type, "getName", String.class);
            // A getName that returns null still yields a one-element list holding null.
            return name != null
                    ? resource -> Collections.singletonList((String) invoke(name, resource))
                    : resource -> List.of();
        }
    };

    private GridResourceNameAdapter() {
    }

    static Iterable<String> getPrimaryNames(Object resource) {
        return resource == null ? List.of() : ACCESSORS.get(resource.getClass()).get(resource);
    }

    private static Method findPublicMethod(Class<?> type, String name, Class<?> returnType) {
        try {
            Method method = type.getMethod(name);
            // The return type may be a subtype; for example, a getSearchableNames returning List
            // passes, but one returning Object is rejected.
            if (!returnType.isAssignableFrom(method.getReturnType())) {
                return null;
            }
            // The boolean result is ignored; if access cannot be granted, invoke later catches
            // IllegalAccessException and returns null.
            method.trySetAccessible();
            return method;
        } catch (NoSuchMethodException ignored) {
            return null;
        }
    }

    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return null;
        }
    }

    private static Iterable<String> castIterable(Object value) {
        // The cast is unchecked, so the element type is never verified here.
        return value == null ? null : (Iterable<String>) value;
    }

    @FunctionalInterface
    private interface PrimaryNamesAccessor {
        Iterable<String> get(Object resource);
    }
}
