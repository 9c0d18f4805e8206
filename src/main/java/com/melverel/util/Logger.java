package com.melverel.util;

import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.net.HttpClient;

/**
 * Logging is switched on and off by the HttpClient.debug flag, so nothing is printed in non-debug
 * runs.
 */
public class Logger {
    public static boolean isEnabled() {
        return HttpClient.debug;
    }

    public static void debug(String tag, String message) {
        MethodBeat.i(33304);
        if (isEnabled()) {
            printChunked("d", tag, message);
        }
        MethodBeat.o(33304);
    }

    public static void error(String tag, String message) {
        MethodBeat.i(33305);
        if (isEnabled()) {
            printChunked("e", tag, message);
        }
        MethodBeat.o(33305);
    }

    // Logs the message in pieces of 4000 characters
    private static void printChunked(String type, String tag, String msg) {
        MethodBeat.i(33306);
        // Example: 9000 characters gives loop 2, printing 0-4000, 4000-8000 and then the last
        // 1000; a length of exactly 8000 ends with an empty piece.
        int loop = msg.length() / 4000;
        int start = 0;
        if (loop > 0) {
            for (int i = 0; i < loop; i++) {
                int end = 4000 + start;
                printLog(type, tag, msg.substring(start, end));
                start = end;
            }
            printLog(type, tag, msg.substring(start, msg.length()));
        } else {
            // msg must not be null, since length() is called on it before this branch.
            printLog(type, tag, msg);
        }
        MethodBeat.o(33306);
    }

    private static void printLog(String type, String tag, String msg) {
        MethodBeat.i(33307);
        // Only "d" and "e" print anything; any other type is dropped without output.
        switch (type) {
            case "d":
                Log.d(tag, msg);
                break;
            case "e":
                Log.e(tag, msg);
                break;
        }
        MethodBeat.o(33307);
    }
}
