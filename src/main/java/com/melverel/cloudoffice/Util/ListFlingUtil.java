package com.melverel.cloudoffice.Util;

import android.widget.AbsListView;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ListFlingUtil {
    private static Field flingRunnableField = null;
    private static Method endFlingMethod = null;

    // Looks up AbsListView's private fling runnable and its endFling method by reflection
    static {
        MethodBeat.i(89601);
        try
        {
            flingRunnableField = ReflectionUtils.findField(AbsListView.class, "mFlingRunnable");
            if(flingRunnableField != null)
            {
                flingRunnableField.setAccessible(true);
                // endFling is looked up on the runnable's own runtime type, with that type's
                // nested classes as the parameter types.
                endFlingMethod = ReflectionUtils.findMethod(flingRunnableField.getType(), "endFling", flingRunnableField.getType().getClasses());
                if(endFlingMethod != null)
                    endFlingMethod.setAccessible(true);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any failure while resolving leaves endFlingMethod null, which is the only flag
            // endListFling checks.
            endFlingMethod = null;
        }
        MethodBeat.o(89601);
    }

    public static void endListFling(ListView list)
    {
        MethodBeat.i(89600);
        if(endFlingMethod != null)
            try
            {
                // Stops the fling of this list's current runnable; any reflection failure is
                // logged and not rethrown.
                endFlingMethod.invoke(flingRunnableField.get(list), new Object[0]);
            }
            catch(Exception e)
            {
                Logger.debug((new StringBuilder()).append("mFlingEndMethod message=").append(e.getMessage()).toString());
            }
        MethodBeat.o(89600);
    }
}
