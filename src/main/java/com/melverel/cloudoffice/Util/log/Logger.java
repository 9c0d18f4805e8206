/*
 * Wraps android.util.Log in static methods that differ by level and by whether a tag is given;
 * calls without a tag use TAG. Messages go through text, or through format for printf-style calls
 * with arguments. writeToFile is separate: it appends text to a file and reports success as a
 * boolean instead of throwing.
 */
package com.melverel.cloudoffice.Util.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Static logging through android.util.Log under the tag "YYW" (or the tag given), and the
 * appending writer that the file logs (Util.filelog) use.
 */
public class Logger {
    public static final String TAG = "YYW";

    /**
     * String.valueOf turns a null message or object into the text "null".
     */
    private static String text(Object message) {
        return String.valueOf(message);
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is returned as is, so a '%' in it is never treated as a
        // format sign.
        if (args == null || args.length == 0) {
            return message;
        }
        // A message and arguments that do not fit, e.g. "id=%d" with "x", make String.format
        // throw; the fallback then logs "id=%d x".
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder(String.valueOf(message));
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    public static void d(String message) {
        Log.d(TAG, text(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, text(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, text(message));
    }

    public static void e(Throwable throwable) {
        // The whole stack trace is logged as one error message under TAG.
        Log.e(TAG, Log.getStackTraceString(throwable));
    }

    public static void debug(Object message) {
        Log.d(TAG, text(message));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, text(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, text(message));
    }

    public static void warn(String message) {
        Log.w(TAG, text(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, text(message));
    }

    public static void errorMessage(String message) {
        Log.e(TAG, text(message));
    }

    public static void trace(String message) {
        // The new Throwable makes Log print the call stack at this point, at verbose level.
        Log.v(TAG, text(message), new Throwable("trace"));
    }

    public static void log(Object message) {
        // A Throwable is logged with its stack trace at error level, any other object as text at
        // debug level.
        if (message instanceof Throwable) {
            e((Throwable) message);
        } else {
            Log.d(TAG, text(message));
        }
    }

    /**
     * A call with exactly one extra String argument resolves to log(String, String) instead, which
     * uses the format as the tag; the same holds for debug, print and d.
     */
    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void log(String tag, String message) {
        Log.d(tag, text(message));
    }

    public static void print(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void writeLog(String message) {
        Log.i(TAG, text(message));
    }

    /** Appends content to dir/fileName, creating the folder when needed. */
    public static boolean writeToFile(String helperName, File dir, String fileName, String content) {
        if (dir == null || fileName == null || content == null) {
            return false;
        }
        // The folder check only fails when the folder is missing and mkdirs cannot create it.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, helperName + ": cannot create " + dir);
            return false;
        }
        // The true flag opens the file for appending, so each call adds after earlier content,
        // written as UTF-8; the writer is closed even when writing fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            // The helper name in the warning shows which file log failed.
            Log.w(TAG, helperName + ": cannot write " + fileName, e);
            return false;
        }
    }

    public static void print(String tag, String message) {
        Log.i(tag, text(message));
    }

    public static void print(Object message) {
        Log.i(TAG, text(message));
    }

    public static void write(String tag, String message) {
        Log.i(tag, text(message));
    }

    public static void error(Throwable throwable) {
        e(throwable);
    }

    public static void error(String message) {
        Log.e(TAG, text(message));
    }

    /**
     * d("text") with no arguments resolves to d(String), so this overload only formats when
     * arguments are passed.
     */
    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }
}
