package com.melverel.cloudoffice.UI.File.music.network;

/**
 * Both methods have empty bodies, so any message passed here is dropped.
 */
public class MusicLogger {
    public static void logInfo(String logMessage) {
    }

    public static void logWarning(String logMessage) {
    }

}
