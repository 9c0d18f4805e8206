/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the debug-log switch.
 */
package cn.com.chinatelecom.account.lib.utils;

public final class LogUtil {

    public static boolean debugMode = false;

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }
}
