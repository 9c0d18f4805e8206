package com.amap.a;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Calls a declared method of the object's own class by reflection; inherited methods are not
     * found.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object... parameter)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MethodBeat.i(996);
        Object result;
        Class cls = object.getClass();
        Class[] types = new Class[parameter.length];
        for (int i = 0, length = parameter.length; i < length; i++) {
            // Parameter types come from argument classes, so a null argument throws and only
            // Integer is mapped to a primitive.
            types[i] = parameter[i].getClass();
            if (types[i] == Integer.class) {
                types[i] = int.class;
            }
        }
        Method method = cls.getDeclaredMethod(methodName, types);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        result = method.invoke(object, parameter);
        MethodBeat.o(996);
        return result;
    }
}
