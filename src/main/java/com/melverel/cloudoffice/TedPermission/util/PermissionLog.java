package com.melverel.cloudoffice.TedPermission.util;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

public class PermissionLog {
    public static String buildTag(String message) {
        MethodBeat.i(89004);
        // Frame of the method that called log()
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        // A frame without a file name makes getFileName return null and this line throw.
        String tag = "[" + element.getFileName().replace(".java", "") + "::" + element.getMethodName() + "]" + message;
        MethodBeat.o(89004);
        return tag;
    }

    public static void log(String message) {
        MethodBeat.i(89003);
        Logger.debug("permission_log", buildTag(message));
        MethodBeat.o(89003);
    }
}
