// Stand-in for Forge 1.12.2's ReflectionHelper.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionHelper {
    public static Field findField(Class<?> type, String... names) {
        for (String name : names) {
            if (name == null) {
                continue;
            }
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException absent) {
                // Try the next name.
            }
        }
        throw new UnableToFindFieldException(names);
    }

    public static Method findMethod(Class<?> type, String name, String obfName, Class<?>... parameterTypes) {
        try {
            // Uses obfName whenever it is non-null, while Forge picks between the two names by the
            // runtime environment.
            Method method = type.getDeclaredMethod(obfName == null ? name : obfName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new UnableToFindMethodException(e);
        }
    }

    public static class UnableToFindFieldException extends RuntimeException {
        public UnableToFindFieldException(String[] names) {
            super(String.join(", ", names));
        }
    }

    public static class UnableToFindMethodException extends RuntimeException {
        public UnableToFindMethodException(Exception cause) {
            super(cause);
        }
    }
}
