/*
 * Decides whether the app is in the background: it finds the process named exactly as the package
 * among the running processes and checks that process's importance.
 */
package com.melverel.cloudoffice.Util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用前后台状态
 */
public class AppStateUtils {

    /**
     * 应用进程不在前台（没有可见页面）时为 true
     */
    public static boolean isInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A missing process list counts as background, as does no process with the package name.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The name must equal the package name, so a sub-process with a suffixed name never
            // matches.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
