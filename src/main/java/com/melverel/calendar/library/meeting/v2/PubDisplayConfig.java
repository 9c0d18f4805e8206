package com.melverel.calendar.library.meeting.v2;

/**
 * Scale of the meeting-room usage chart: how many bookings use each hour, and the bar height
 * that the busiest hour gets.
 */
public class PubDisplayConfig {

    public static final int HOURS = 24;

    private final float barMaxHeight;
    private final int[] hourCounts = new int[HOURS];
    private int maxCount;

    public PubDisplayConfig(float barMaxHeight) {
        this.barMaxHeight = barMaxHeight;
    }

    public void addHourCount(int hour, int count) {
        if (hour >= 0 && hour < HOURS) {
            hourCounts[hour] += count;
        }
    }

    /** Finds the busiest hour; call after the counts are added. */
    public void compute() {
        maxCount = 0;
        for (int count : hourCounts) {
            maxCount = Math.max(maxCount, count);
        }
    }

    public int getHourCount(int hour) {
        return hour >= 0 && hour < HOURS ? hourCounts[hour] : 0;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public float getBarMaxHeight() {
        return barMaxHeight;
    }

    /** Height of the hour's bar, in proportion to the busiest hour. */
    public float getBarHeight(int hour) {
        return maxCount == 0 ? 0 : barMaxHeight * getHourCount(hour) / maxCount;
    }
}
