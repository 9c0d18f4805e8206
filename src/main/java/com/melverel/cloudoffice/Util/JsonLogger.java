package com.melverel.cloudoffice.Util;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the steps of one piece of work (a request, a parse) with the time since the start and
 * prints them as one log entry under the tag when the work ends.
 */
public class JsonLogger {
    private final String tag;
    private final String label;
    private final List<String> lines = new ArrayList<>();
    private long startTime;
    private long lastTime;

    public JsonLogger(String tag, String label) {
        this.tag = tag;
        this.label = label;
        reset();
    }

    public void reset() {
        lines.clear();
        startTime = SystemClock.elapsedRealtime();
        lastTime = startTime;
    }

    /** Notes a step with the time since the previous one. */
    public void addSplit(String step) {
        long now = SystemClock.elapsedRealtime();
        lines.add(step + ": " + (now - lastTime) + " ms");
        lastTime = now;
    }

    public void mark(String step) {
        addSplit(step);
    }

    public void log(String message) {
        lines.add(message);
    }

    /** Prints the collected lines and the whole time. */
    public void dumpToLog() {
        StringBuilder sb = new StringBuilder(label).append(": begin");
        for (String line : lines) {
            sb.append('\n').append(label).append(":      ").append(line);
        }
        sb.append('\n').append(label).append(": end, ").append(SystemClock.elapsedRealtime() - startTime).append(" ms");
        Log.d(tag, sb.toString());
    }

    public void end() {
        dumpToLog();
    }

    public void finish() {
        dumpToLog();
    }

    public void flush() {
        dumpToLog();
        reset();
    }

    public void print() {
        dumpToLog();
    }
}
