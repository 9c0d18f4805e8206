package com.melverel.cloudoffice.Util;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every level funnels into printLog after checkMethodCount accepts methodCount.
 */
public final class Logger {
    private static final LogSettings defaultSettings;
    private static String tag;

    static {
        MethodBeat.i(89523);
        defaultSettings = new LogSettings();
        tag = "PRETTYLOGGER";
        MethodBeat.o(89523);
    }

    static void validateMethodCount(int methodCount) {
        MethodBeat.i(89522);
        checkMethodCount(methodCount);
        MethodBeat.o(89522);
    }

    public static LogSettings getSettings() {
        return defaultSettings;
    }

    // log tools
    public static void debug(String message) {
        MethodBeat.i(89500);
        debug(tag, message);
        MethodBeat.o(89500);
    }

    public static void debugDev(String message) {
        MethodBeat.i(89501);
        debug("devtag", message);
        MethodBeat.o(89501);
    }

    public static void debug(String tag, String message) {
        MethodBeat.i(89502);
        debug(tag, message, defaultSettings.methodCount);
        MethodBeat.o(89502);
    }

    public static void debug(String tag, String message, int methodCount) {
        MethodBeat.i(89503);
        checkMethodCount(methodCount);
        printLog(Log.DEBUG, tag, message, methodCount);
        MethodBeat.o(89503);
    }

    public static void error(String message) {
        MethodBeat.i(89504);
        error(tag, message);
        MethodBeat.o(89504);
    }

    public static void error(String tag, String message) {
        MethodBeat.i(89505);
        error(tag, message, null, defaultSettings.methodCount);
        MethodBeat.o(89505);
    }

    public static void error(Exception exception) {
        MethodBeat.i(89506);
        error(tag, null, exception, defaultSettings.methodCount);
        MethodBeat.o(89506);
    }

    public static void error(String tag, Exception exception) {
        MethodBeat.i(89507);
        error(tag, null, exception, defaultSettings.methodCount);
        MethodBeat.o(89507);
    }

    public static void error(String tag, String message, Exception exception) {
        MethodBeat.i(89508);
        error(tag, message, exception, defaultSettings.methodCount);
        MethodBeat.o(89508);
    }

    /**
     * Builds the text as "message : exception", or the exception alone, or a fixed placeholder
     * when both are null.
     */
    public static void error(String tag, String message, Exception exception, int methodCount) {
        MethodBeat.i(89509);
        checkMethodCount(methodCount);
        if (exception != null && message != null) {
            message = message + " : " + exception.toString();
        }
        if (exception != null && message == null) {
            message = exception.toString();
        }
        if (message == null) {
            message = "No message/exception is set";
        }
        printLog(Log.ERROR, tag, message, methodCount);
        MethodBeat.o(89509);
    }

    public static void warn(String message) {
        MethodBeat.i(89510);
        warn(tag, message);
        MethodBeat.o(89510);
    }

    public static void warn(String tag, String message) {
        MethodBeat.i(89511);
        warn(tag, message, defaultSettings.methodCount);
        MethodBeat.o(89511);
    }

    public static void warn(String tag, String message, int methodCount) {
        MethodBeat.i(89512);
        checkMethodCount(methodCount);
        printLog(Log.WARN, tag, message, methodCount);
        MethodBeat.o(89512);
    }

    public static void info(String message) {
        MethodBeat.i(89513);
        info(tag, message);
        MethodBeat.o(89513);
    }

    public static void info(String tag, String message) {
        MethodBeat.i(89514);
        info(tag, message, defaultSettings.methodCount);
        MethodBeat.o(89514);
    }

    public static void info(String tag, String message, int methodCount) {
        MethodBeat.i(89515);
        checkMethodCount(methodCount);
        printLog(Log.INFO, tag, message, methodCount);
        MethodBeat.o(89515);
    }

    public static void verbose(String message) {
        MethodBeat.i(89516);
        verbose(tag, message);
        MethodBeat.o(89516);
    }

    public static void verbose(String tag, String message) {
        MethodBeat.i(89517);
        verbose(tag, message, defaultSettings.methodCount);
        MethodBeat.o(89517);
    }

    public static void verbose(String tag, String message, int methodCount) {
        MethodBeat.i(89518);
        checkMethodCount(methodCount);
        printLog(Log.VERBOSE, tag, message, methodCount);
        MethodBeat.o(89518);
    }

    public static void json(String tag, String json) {
        MethodBeat.i(89519);
        json(tag, json, defaultSettings.methodCount);
        MethodBeat.o(89519);
    }

    /**
     * Empty or null input is logged as such. Text starting with { or [ is re-indented with 4
     * spaces, and anything else is logged as given.
     */
    public static void json(String tag, String json, int methodCount) {
        MethodBeat.i(89520);
        checkMethodCount(methodCount);
        if (TextUtils.isEmpty(json)) {
            debug(tag, "Empty/Null json content", methodCount);
            MethodBeat.o(89520);
            return;
        }
        try {
            String message;
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                message = jsonObject.toString(4);
                debug(tag, message, methodCount);
                MethodBeat.o(89520);
                return;
            }
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                message = jsonArray.toString(4);
                debug(tag, message, methodCount);
                MethodBeat.o(89520);
                return;
            }
            message = json;
            debug(tag, message, methodCount);
        } catch (JSONException e) {
            // On a parse failure, the cause message, which may be null, is logged above the raw
            // json.
            String cause = e.getCause() != null ? e.getCause().getMessage() : null;
            debug(tag, cause + "\n" + json, methodCount);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        MethodBeat.o(89520);
    }

    private static synchronized void printLog(int logType, String tag, String message, int methodCount) {
        if (logType < defaultSettings.level) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (defaultSettings.showThreadInfo) {
            text.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        text.append(message == null ? "null" : message);
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int shown = 0;
        for (StackTraceElement element : trace) {
            if (shown >= methodCount) {
                break;
            }
            String className = element.getClassName();
            if (className.equals(Logger.class.getName()) || className.startsWith("java.") || className.startsWith("dalvik.")
                    || className.equals(Thread.class.getName())) {
                continue;
            }
            text.append("\n    at ").append(element);
            shown++;
        }
        Log.println(logType, TextUtils.isEmpty(tag) ? Logger.tag : tag, text.toString());
    }

    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public LogSettings getConfig() {
        return defaultSettings;
    }

    public static void d(String message) {
        debug(message);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void e(Throwable throwable) {
        printLog(Log.ERROR, tag, Log.getStackTraceString(throwable), 0);
    }

    public static void debugLog(String message) {
        debug(message);
    }

    public static void errorMessage(String message) {
        error(message);
    }

    public static void log(String message) {
        debug(message);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void log(Throwable throwable) {
        e(throwable);
    }

    public static void logTagged(String tag, String message) {
        debug(tag, message);
    }

    public static void printException(Throwable throwable) {
        e(throwable);
    }

    public static void trace(String message) {
        printLog(Log.VERBOSE, tag, message, 5);
    }

    private static void checkMethodCount(int methodCount) {
        MethodBeat.i(89521);
        // Accepts 0 to 5 inclusive; anything else throws IllegalStateException.
        if (methodCount < 0 || methodCount > 5) {
            MethodBeat.o(89521);
            throw new IllegalStateException("methodCount must be > 0 and < 5");
        }
        MethodBeat.o(89521);
    }

    /**
     * 打印上下文信息
     */
    public static class LogSettings {
        /**
         * The default of 2 is used by every overload that takes no methodCount.
         */
        int methodCount = 2;
        boolean showThreadInfo = true;
        /** Messages of a lower priority (android.util.Log levels) are not printed. */
        int level = Log.VERBOSE;

        public LogSettings setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * 是否打印线程信息
         *
         * @return
         */
        public LogSettings hideThreadInfo() {
            showThreadInfo = false;
            return this;
        }

        /**
         * Throws before assigning, so an invalid count leaves the old value in place.
         */
        public LogSettings setMethodCount(int methodCount) {
            MethodBeat.i(89136);
            Logger.validateMethodCount(methodCount);
            this.methodCount = methodCount;
            MethodBeat.o(89136);
            return this;
        }
    }
}
