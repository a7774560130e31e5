/*
 * Looks up fields and methods by name through per-strategy caches, then reads or invokes them,
 * turning reflective failures into empty Optionals. Each MemberCache keeps a map per owner class
 * from a name, or a name plus parameter types, to the found member or to an empty result. That way
 * a given lookup is normally resolved once. Found members are made accessible before they are
 * cached. Reads and invocations pass access errors and target exceptions to report, which logs
 * each member and error type a single time.
 */
package com.talrivio.polyglottooltip.integration;

import java.io.Serializable;
import java.lang.invoke.MethodType;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Shares cached reflective access to fields and methods across optional integrations.
 */
public final class ReflectionHelper {
    private static final Logger LOGGER = LogManager.getLogger(ReflectionHelper.class);
    /**
     * Keys have the form owner#member|exception class; a false result from add suppresses a repeat
     * warning.
     */
    private static final Set<String> REPORTED = ConcurrentHashMap.newKeySet();
    /**
     * Shared empty array, so lookups without parameters key the cache by the bare name.
     */
    private static final Class<?>[] NO_PARAMETERS = new Class<?>[0];

    /**
     * Walks from the class up its superclasses and returns the first declared field of that name,
     * private ones included, so a subclass field hides a superclass field of the same name.
     */
    private static final MemberCache<Field> FIELDS = new MemberCache<>((owner, name, parameterTypes) -> {
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            try {
                return type.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // Not declared here; try the superclass.
            }
        }
        throw new NoSuchFieldException(name);
    });
    /**
     * Finds only fields declared directly on the owner class; inherited fields give an empty
     * result.
     */
    private static final MemberCache<Field> DECLARED_FIELDS = new MemberCache<>((owner, name, parameterTypes) -> owner.getDeclaredField(name));
    /**
     * A public method wins, even if it is inherited. Failing that, the nearest declared method of
     * any access up the superclass chain is used.
     */
    private static final MemberCache<Method> METHODS = new MemberCache<>((owner, name, parameterTypes) -> {
        try {
            // Public methods first, then declared methods up the superclass chain.
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException publicFailure) {
            for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
                try {
                    return type.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException ignored) {
                    // Not declared here; try the superclass.
                }
            }
            // Rethrowing the original NoSuchMethodException makes MemberCache cache an absence
            // instead of logging an error.
            throw publicFailure;
        }
    });
    /**
     * Public methods only, including inherited ones.
     */
    private static final MemberCache<Method> PUBLIC_METHODS = new MemberCache<>(Class::getMethod);
    /**
     * Methods declared on the owner class itself only, of any access.
     */
    private static final MemberCache<Method> DECLARED_METHODS = new MemberCache<>(Class::getDeclaredMethod);

    private ReflectionHelper() {
    }

    // Optional integrations can be absent or change their members; reflection failures are
    // reported and treated as absent values.
    public static Optional<Object> readField(Object owner, String name) {
        // The lookup uses the runtime class of owner, so fields declared on the subclass and its
        // superclasses are both found.
        return findField(owner.getClass(), name).flatMap(field -> read(field, owner));
    }

    public static <T> Optional<T> readField(Object owner, String name, Class<T> expectedType) {
        // A null field value and a value of another type both give an empty result.
        return readField(owner, name).filter(expectedType::isInstance).map(expectedType::cast);
    }

    public static Optional<Object> readStaticField(Class<?> owner, String name) {
        // A null target suits static fields. For an instance field, Field.get throws
        // NullPointerException, which read reports before returning empty.
        return findField(owner, name).flatMap(field -> read(field, null));
    }

    public static Optional<Object> readDeclaredField(Object owner, String name) {
        return DECLARED_FIELDS.find(owner.getClass(), name, NO_PARAMETERS).flatMap(field -> read(field, owner));
    }

    private static Optional<Object> read(Field field, Object owner) {
        try {
            // ofNullable makes a field holding null read as empty, the same as a missing field.
            return Optional.ofNullable(field.get(owner));
        } catch (IllegalAccessException | RuntimeException | LinkageError failure) {
            report(field.getDeclaringClass(), field.getName(), failure);
            return Optional.empty();
        }
    }

    public static Optional<Field> findField(Class<?> owner, String name) {
        return FIELDS.find(owner, name, NO_PARAMETERS);
    }

    public static Optional<Method> findMethod(Class<?> owner, String name) {
        return findMethod(owner, name, NO_PARAMETERS);
    }

    public static Optional<Method> findMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        return METHODS.find(owner, name, parameterTypes);
    }

    public static Optional<Method> findPublicMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        return PUBLIC_METHODS.find(owner, name, parameterTypes);
    }

    public static Optional<Method> findDeclaredMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        return DECLARED_METHODS.find(owner, name, parameterTypes);
    }

    public static Optional<Object> invokeMethod(Object owner, String name) {
        // Reaches only no-argument methods, looked up on the runtime class of owner.
        return findMethod(owner.getClass(), name).flatMap(method -> invoke(method, owner));
    }

    public static <T> Optional<T> invokeMethod(Object owner, String name, Class<T> expectedType) {
        return invokeMethod(owner, name).filter(expectedType::isInstance).map(expectedType::cast);
    }

    public static Optional<Object> invoke(Method method, Object owner, Object... arguments) {
        try {
            // A void method or a null return also yields an empty result.
            return Optional.ofNullable(method.invoke(owner, arguments));
        } catch (InvocationTargetException targetFailure) {
            // Report the exception thrown by the target rather than the reflective wrapper.
            report(method.getDeclaringClass(), method.getName(), targetFailure.getCause());
        } catch (IllegalAccessException | RuntimeException | LinkageError failure) {
            report(method.getDeclaringClass(), method.getName(), failure);
        }
        return Optional.empty();
    }

    private static void report(Class<?> owner, String name, Throwable failure) {
        String reportKey = owner.getName() + "#" + name;
        // Report once per member and error type so repeated calls don't flood the log.
        if (REPORTED.add(reportKey + "|" + failure.getClass().getName())) {
            LOGGER.warn("Could not access optional integration member " + reportKey, failure);
        }
    }

    /**
     * Lookup strategy. Throwing NoSuchMethodException or NoSuchFieldException marks the member
     * absent without logging; other reflective errors are logged.
     */
    interface Lookup<T> {
        T find(Class<?> owner, String name, Class<?>[] parameterTypes) throws ReflectiveOperationException;
    }

    static final class MemberCache<T extends AccessibleObject> {
        private final Lookup<T> lookup;
        /**
         * ClassValue attaches one concurrent map to each owner class, so keys only need to tell
         * apart members of that class.
         */
        private final ClassValue<Map<Object, Optional<T>>> members = new ClassValue<Map<Object, Optional<T>>>() {
            @Override
            protected Map<Object, Optional<T>> computeValue(Class<?> type) {
                return new ConcurrentHashMap<>();
            }
        };

        MemberCache(Lookup<T> lookup) {
            this.lookup = lookup;
        }

        Optional<T> find(Class<?> owner, String name, Class<?>... parameterTypes) {
            // Method keys pair the name with a MethodType of the parameters, so overloads get
            // separate entries. For example, name "get" with int.class keys as [get, (int)void].
            Object key = parameterTypes.length == 0 ? name
                    : Arrays.asList(new Serializable[]{name, MethodType.methodType(void.class, parameterTypes)});
            // The Optional is stored even when empty, so later probes for the same key skip the
            // reflective lookup.
            return members.get(owner).computeIfAbsent(key, unused -> {
                try {
                    T member = lookup.find(owner, name, parameterTypes);
                    // setAccessible can throw a RuntimeException for members of modules that are
                    // not open; that case is reported and cached as empty.
                    member.setAccessible(true);
                    return Optional.of(member);
                } catch (NoSuchMethodException | NoSuchFieldException absent) {
                    // Cache the absence so repeated probes don't redo the lookup.
                    return Optional.empty();
                } catch (ReflectiveOperationException | RuntimeException | LinkageError failure) {
                    // Other failures are logged once and then cached as empty, so they are not
                    // retried.
                    report(owner, name, failure);
                    return Optional.empty();
                }
            });
        }
    }
}
