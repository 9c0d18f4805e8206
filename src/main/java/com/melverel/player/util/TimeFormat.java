package com.melverel.player.util;

import java.util.Locale;

/**
 * Formats play positions for the player's time labels.
 */
public final class TimeFormat {

    private TimeFormat() {
    }

    /** The duration as mm:ss, or h:mm:ss from one hour on; a negative value counts as 0. */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
