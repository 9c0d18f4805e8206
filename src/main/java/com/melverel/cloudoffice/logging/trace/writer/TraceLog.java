/*
 * Sends each trace line to Logger.debug under a tag built from its type, such as TraceLog-11.
 */
package com.melverel.cloudoffice.logging.trace.writer;

import com.melverel.cloudoffice.Util.Logger;

/**
 * 按类别记录的跟踪日志（如 11 为消息发送）。
 */
public class TraceLog {

    private TraceLog() {
    }

    public static void write(int type, String message) {
        Logger.debug("TraceLog-" + type, message);
    }
}
