package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {
    /**
     * clz must be a Class object. Class.getDeclaredField is itself called through reflection. Only
     * fields declared on that class itself are found, not inherited ones. The field is not made
     * accessible. Any failure is logged and returns null.
     */
    public static Field findField(Object clz, String name) {
        MethodBeat.i(89690);
        try {
            Field field = (Field) Class.class.getDeclaredMethod("getDeclaredField", String.class).invoke(clz, name);
            MethodBeat.o(89690);
            return field;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        MethodBeat.o(89690);
        return null;
    }

    /**
     * This is the method counterpart of findField, with the same rules: it searches declared
     * methods only, does not make them accessible, and returns null on failure.
     */
    public static Method findMethod(Object clz, String name, Class<?>... paramTypes) {
        MethodBeat.i(89691);
        try {
            Method method = (Method) Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class).invoke(clz, name, paramTypes);
            MethodBeat.o(89691);
            return method;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        MethodBeat.o(89691);
        return null;
    }
}
