package com.melverel.greenDao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Helpers shared by the DAOs of this package.
 */
final class DaoEntities {

    private DaoEntities() {
    }

    /**
     * Copies the values of every instance field (not static, not transient) of source into target,
     * through the whole class hierarchy. The DAOs refresh an entity this way from a freshly read
     * row.
     */
    static void copyFields(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        Class<?> type = source.getClass();
        while (type != null && type != Object.class) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, field.get(source));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot refresh field " + field.getName(), e);
                }
            }
            type = type.getSuperclass();
        }
    }
}
