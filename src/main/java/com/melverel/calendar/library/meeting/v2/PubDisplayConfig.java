package com.melverel.calendar.library.meeting.v2;

/**
 * Scale of the meeting-room usage chart: how many bookings use each hour, and the bar height
 * that the busiest hour gets.
 */
public class PubDisplayConfig {

    public static final int HOURS = 24;

    private float barMaxHeight;
    private final int[] hourCounts = new int[HOURS];
    private int maxCount;
    /** Height of one hour row in the time view, in px; set when the view draws the chart. */
    private float hourHeight;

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

    /** Takes over the counts and scale of another chart. */
    public void copyFrom(PubDisplayConfig other) {
        if (other == null) {
            return;
        }
        barMaxHeight = other.barMaxHeight;
        System.arraycopy(other.hourCounts, 0, hourCounts, 0, HOURS);
        maxCount = other.maxCount;
        hourHeight = other.hourHeight;
    }

    public void setHourHeight(float hourHeight) {
        this.hourHeight = hourHeight;
    }

    /** The vertical offset (px) of the first hour that has a booking; 0 when none has. */
    public int getStartOffset() {
        for (int hour = 0; hour < HOURS; hour++) {
            if (hourCounts[hour] > 0) {
                return (int) (hour * hourHeight);
            }
        }
        return 0;
    }

    /** Height of the hour's bar, in proportion to the busiest hour. */
    public float getBarHeight(int hour) {
        return maxCount == 0 ? 0 : barMaxHeight * getHourCount(hour) / maxCount;
    }
}
