package com.melverel.cloudoffice.push;

import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.log.AnrTraceCopier;

/**
 * Debug log of the push connection: each line goes to the logcat and to the trace log file.
 */
public class Debug {

    /**
     * Log level of the keep-alive lines in the trace log (android.util.Log.ERROR).
     */
    public static int logType = 6;

    public static void writeLog(int type, String msg) {
        Logger.debug(msg);
        AnrTraceCopier.log(type, msg);
    }
}
