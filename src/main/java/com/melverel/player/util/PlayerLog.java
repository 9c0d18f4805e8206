/*
 * Writes the player's debug and error messages to the Android log under one fixed tag, so all
 * player output can be filtered together.
 */
package com.melverel.player.util;

import android.util.Log;

/**
 * Log output of the video player.
 */
public final class PlayerLog {

    private static final String TAG = "Player";

    private PlayerLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
