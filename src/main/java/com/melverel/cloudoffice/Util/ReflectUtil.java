package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.Method;

/**
 * Java 反射工具类
 */
public class ReflectUtil {

    /**
     * @param obj        调用者
     * @param methodName 方法名
     * @param supper     是否继承父方法
     * @param values     参数列表
     * @return 返回值 Object
     */
    public static Object invokeMethod(Object obj, String methodName, boolean supper, Object... values) {
        MethodBeat.i(89367);
        if (obj == null) {
            MethodBeat.o(89367);
            return null;
        }
        Class clz = obj.getClass();
        Object result = null;
        try {
            Method method = null;
            // With supper the lookup walks superclasses up to, but not including, Object;
            // otherwise only methods declared on the runtime class are found.
            if (supper)
                method = findMethod(obj, methodName, getArgTypes(values));
            else
                method = clz.getDeclaredMethod(methodName, getArgTypes(values));
            if (null != method) {
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                result = method.invoke(obj, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(89367);
        return result;
    }

    /**
     * @param values 参数列表
     * @return 将参数转换为相应的类
     */
    private static Class[] getArgTypes(Object[] values) {
        MethodBeat.i(89368);
        Class[] vs = null;
        if (values != null) {
            vs = new Class[values.length];
            for (int i = 0; i < values.length; i++) {
                vs[i] = values[i].getClass();
            }
        }
        MethodBeat.o(89368);
        return vs;
    }


    /**
     * @param instance   调用者
     * @param methodName 方法名
     * @param paramTypes 参数列表
     * @return 查找父类中的方法
     */
    private static Method findMethod(Object instance, String methodName, Class<?>... paramTypes) {
        MethodBeat.i(89369);
        Class clz = instance.getClass();

        // getDeclaredMethod misses inherited methods, so each superclass is tried in turn; the
        // first declaration found wins.
        while (clz != Object.class) {
            Method m = null;
            try {
                m = clz.getDeclaredMethod(methodName, paramTypes);
                MethodBeat.o(89369);
                return m;
            } catch (Exception e) {
                clz = clz.getSuperclass();
            }
        }
        MethodBeat.o(89369);
        return null;
    }
}
